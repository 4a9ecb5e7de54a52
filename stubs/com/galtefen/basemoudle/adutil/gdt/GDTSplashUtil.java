package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 广点通 开屏 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class GDTSplashUtil {
    public static void showAD(FragmentActivity activity, ViewGroup container, TextView skipView, Class<Activity> toActivity, int from, OnADLoadFaildListener listener) {
        String msg = "广点通开屏: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }

    public static void onPause() {
    }

    public static void onResume(FragmentActivity activity, int from, Class<Activity> toActivity) {
    }
}
