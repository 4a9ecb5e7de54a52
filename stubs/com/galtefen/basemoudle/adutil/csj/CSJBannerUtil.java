package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 穿山甲 横幅 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class CSJBannerUtil {
    public static void showBanner(Activity activity, ViewGroup container, OnADLoadFaildListener listener) {
        String msg = "穿山甲横幅: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }
}
