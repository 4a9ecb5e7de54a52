/*
 * Runs the splash-screen ad and always ends by leaving the splash activity. showAD either skips
 * the ads at once or shows the skip view and starts a weighted first vendor. Each loader's error
 * callback checks both static flags. If the other vendor has not run yet, it tries that vendor.
 * Once both have failed, it calls CSJSplashUtil.next with from and toActivity to move on. The
 * order is fixed: a flag is set before its request, so the check in the callback sees the current
 * attempt.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.csj.CSJSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class SplashManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    /**
     * from selects what happens on exit. With the flag off and from equal to 1, the activity only
     * finishes. Any other value, for example the default 0 from BaseSplashActivity, starts
     * toActivity first.
     */
    public static void showAD(final FragmentActivity activity, ViewGroup container, final TextView skipView, final Class<Activity> toActivity, final int from) {
        if (!BaseSplashActivity.isApplyQuanXian) {
            if (from == 1) {
                activity.finish();
            } else {
                //进入主页
                activity.startActivity(new Intent(activity, toActivity));
                // Finishing after startActivity removes the splash from the back stack.
                activity.finish();
            }
            return;
        }

        // The skip view is shown only on the ad path; BaseSplashActivity hides it in onCreate.
        skipView.setVisibility(View.VISIBLE);
        gdtIsLoad = false;
        csjIsLoad = false;

        int sp_gdt_rate = (Integer) SPUtil.get(PositionId.SP_GDT_SPLASH, 1);
        int sp_csj_rate = (Integer) SPUtil.get(PositionId.SP_CSJ_SPLASH, 1);

        // Weights default to 1 each, so with nothing stored each vendor is expected to go first
        // about half the time.
        int random = RandomUtil.getRandom(sp_gdt_rate + sp_csj_rate);
        if (random <= sp_gdt_rate) {
            loadGDT(activity, container, skipView, toActivity, from);
        } else {
            loadCSJ(activity, container, skipView, toActivity, from);
        }
    }

    private static void loadGDT(final FragmentActivity activity, final ViewGroup mSplashContainer, final TextView skipView, final Class<Activity> toActivity, final int from) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   sss  loadGDT  from " + from);
            GDTSplashUtil.showAD(activity, mSplashContainer, skipView, toActivity, from, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    // Trace: GDT goes first and fails while csjIsLoad is false, so CSJ is tried.
                    // If CSJ then fails, both flags are true and next runs.
                    if (gdtIsLoad && csjIsLoad) {
                        //广点通穿山甲都没素材展示
                        CSJSplashUtil.next(activity, from, toActivity);
                    } else {
                        loadCSJ(activity, mSplashContainer, skipView, toActivity, from);
                    }
                }
            });
        }
    }

    private static void loadCSJ(final FragmentActivity activity, final ViewGroup mSplashContainer, final TextView skipView, final Class<Activity> toActivity, final int from) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   sss  loadCSJ  from " + from);
            CSJSplashUtil.showAD(activity, mSplashContainer, skipView, toActivity, from, new OnADLoadFaildListener() {
                @Override
                public void onError(String msg) {
                    LOG.e(">>>>>>>>>>>>>>>>>>   sss  loadCSJ  onError msg " + msg);
                    // This check mirrors the GDT callback, so the exit happens whichever vendor
                    // was drawn first.
                    if (gdtIsLoad && csjIsLoad) {
                        //广点通穿山甲都没素材展示
                        CSJSplashUtil.next(activity, from, toActivity);
                    } else {
                        loadGDT(activity, mSplashContainer, skipView, toActivity, from);
                    }
                }
            });
        }
    }
}
