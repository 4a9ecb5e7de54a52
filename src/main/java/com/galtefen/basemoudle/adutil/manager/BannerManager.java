/*
 * Shows one banner ad in a given container, choosing between the GDT and CSJ banner utilities by
 * weights read from SPUtil. showAD clears two static flags, draws a number and starts one loader.
 * Each loader sets its own flag before it requests, and its error callback calls the other loader.
 * A loader does nothing once its flag is set, so one request tries each vendor at most once and
 * then stops quietly.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.csj.CSJBannerUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTBannerUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class BannerManager {
    /**
     * Static, so every showAD call shares it; only the start of showAD clears it.
     */
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final Activity activity, final ViewGroup container) {
        // When the BaseSplashActivity flag is false, no banner is requested at all.
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;

        // Each weight falls back to 1 when its key is absent. The cast assumes an Integer was
        // stored; any other type throws ClassCastException.
        int sp_gdt_rate = (Integer) SPUtil.get(PositionId.SP_GDT_BANNER, 1);
        int sp_csj_rate = (Integer) SPUtil.get(PositionId.SP_CSJ_BANNER, 1);
        int random = RandomUtil.getRandom(sp_gdt_rate + sp_csj_rate);
        // With weights 3 and 1, a draw of 3 or less goes to GDT and a draw of 4 goes to CSJ.
        if (random <= sp_gdt_rate) {
            loadGDT(activity, container);
        } else {
            loadCSJ(activity, container);
        }
    }

    private static void loadGDT(final Activity activity, final ViewGroup container) {
        if (!gdtIsLoad) {
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 广点通  ");
            // Set before the request so that CSJ failing later and calling back here cannot start
            // a second GDT load.
            gdtIsLoad = true;
            GDTBannerUtil.showBanner(activity, container, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    loadCSJ(activity, container);
                }
            });
        }
    }

    private static void loadCSJ(final Activity activity, final ViewGroup container) {
        if (!csjIsLoad) {
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 穿山甲  ");
            csjIsLoad = true;
            CSJBannerUtil.showBanner(activity, container, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    loadGDT(activity, container);
                }
            });
        }
    }
}
