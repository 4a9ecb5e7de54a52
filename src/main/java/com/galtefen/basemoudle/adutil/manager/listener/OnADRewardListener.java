/*
 * Single-method callback that RwardManager passes on to both reward utilities.
 */
package com.galtefen.basemoudle.adutil.manager.listener;

public interface OnADRewardListener{
    void onAdReward();
}
