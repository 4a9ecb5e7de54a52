package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 穿山甲 开屏 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class CSJSplashUtil {
    public static void showAD(FragmentActivity activity, ViewGroup container, TextView skipView, Class<Activity> toActivity, int from, OnADLoadFaildListener listener) {
        String msg = "穿山甲开屏: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }

    public static void onPause() {
    }

    public static void onResume(FragmentActivity activity, int from, Class<Activity> toActivity) {
    }

    /**
     * Leaves the splash: with from == 1 (back from the background) it only closes, otherwise it
     * opens toActivity first.
     */
    public static void next(FragmentActivity activity, int from, Class<Activity> toActivity) {
        if (from != 1) {
            activity.startActivity(new Intent(activity, toActivity));
        }
        activity.finish();
    }
}
