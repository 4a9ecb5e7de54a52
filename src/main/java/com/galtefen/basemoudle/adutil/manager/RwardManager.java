/*
 * Plays a reward video from GDT or CSJ and reports the reward through the caller's
 * OnADRewardListener, which is passed unchanged to whichever utility runs. The first vendor is
 * chosen by SPUtil weights. A load error moves once to the other vendor. Static flags, cleared on
 * each showAD, keep each vendor to one attempt, so the listener is never called if both fail.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.csj.CSJRewardUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTRewardUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.SPUtil;

public class RwardManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final Activity activity, OnADRewardListener listener) {
        // Returns without touching the listener when the BaseSplashActivity flag is off.
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;

        int sp_gdt_rate = (Integer) SPUtil.get(PositionId.SP_GDT_REWARD, 1);
        int sp_csj_rate = (Integer) SPUtil.get(PositionId.SP_CSJ_REWARD, 1);
        int random = RandomUtil.getRandom(sp_gdt_rate + sp_csj_rate);
        // With weights 2 and 5, the total is 7. Draws up to 2 go to GDT and draws from 3 to 7 go
        // to CSJ.
        if (random <= sp_gdt_rate) {
            loadGDT(activity, listener);
        } else {
            loadCSJ(activity, listener);
        }
    }

    private static void loadGDT(final Activity activity, final OnADRewardListener listener) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            GDTRewardUtil.showAD(activity, listener, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    // The same listener goes to the fallback, so a reward earned from either
                    // vendor reaches the original caller.
                    loadCSJ(activity, listener);
                }
            });
        }
    }

    private static void loadCSJ(final Activity activity, final OnADRewardListener listener) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            CSJRewardUtil.showAD(activity, listener, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    loadGDT(activity, listener);
                }
            });
        }
    }
}
