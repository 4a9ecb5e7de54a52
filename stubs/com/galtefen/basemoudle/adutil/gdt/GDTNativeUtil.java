package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 广点通 信息流 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class GDTNativeUtil {
    public static void showAD(Activity activity, ViewGroup container, OnADLoadFaildListener listener) {
        String msg = "广点通信息流: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }
}
