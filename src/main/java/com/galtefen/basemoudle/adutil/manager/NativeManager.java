/*
 * Fills a container with a native (feed) ad from either GDT or CSJ, using the same weighted pick
 * and one-way fallback as the banner manager. showAD clears the shared static flags and picks a
 * first vendor. A failure callback hands the same activity and container to the other vendor. The
 * flags stop the chain after both vendors have been tried, so a double failure leaves the
 * container untouched.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.csj.CSJNativeUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTNativeUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class NativeManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final Activity activity, final ViewGroup container) {
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        // Both flags must be cleared here, or a vendor tried by an earlier call would be skipped
        // for good.
        gdtIsLoad = false;
        csjIsLoad = false;

        int sp_gdt_rate = (Integer) SPUtil.get(PositionId.SP_GDT_NATIVE, 1);
        int sp_csj_rate = (Integer) SPUtil.get(PositionId.SP_CSJ_NATIVE, 1);
        int random = RandomUtil.getRandom(sp_gdt_rate + sp_csj_rate);

        // The draw is compared only with the GDT weight. Equal default weights of 1 and 1 give a
        // total of 2, and a draw of 1 picks GDT.
        if (random <= sp_gdt_rate) {
            loadGDT(activity, container);
        } else {
            loadCSJ(activity, container);
        }
    }

    private static void loadGDT(final Activity activity, final ViewGroup container) {
        if (!gdtIsLoad) {
            // Marked before calling GDTNativeUtil, so a CSJ error arriving afterwards finds it
            // true and ends the chain.
            gdtIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 广点通  ");
            GDTNativeUtil.showAD(activity, container, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    loadCSJ(activity, container);
                }
            });
        }
    }

    private static void loadCSJ(final Activity activity, final ViewGroup container) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>>>> 穿山甲  ");
            CSJNativeUtil.showAD(activity, container, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    loadGDT(activity, container);
                }
            });
        }
    }
}
