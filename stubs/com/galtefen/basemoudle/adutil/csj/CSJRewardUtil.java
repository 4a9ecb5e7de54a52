package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadFaildListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.util.LOG;

/**
 * Stand-in for the 穿山甲 激励视频 ad: the ad network is a service that is not rebuilt here, so this has
 * no ad to fill and each request reports onError.
 */
public class CSJRewardUtil {
    public static void showAD(Activity activity, OnADRewardListener rewardListener, OnADLoadFaildListener listener) {
        String msg = "穿山甲激励视频: 没有可展示的广告";
        LOG.e(msg);
        listener.onError(msg);
    }
}
