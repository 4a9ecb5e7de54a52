package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 广点通 激励视频 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class GDTRewardUtil {
    public static void showAD(Activity activity, OnADRewardListener rewardListener, OnADLoadFaildListener listener) {
        String msg = "广点通激励视频: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }
}
