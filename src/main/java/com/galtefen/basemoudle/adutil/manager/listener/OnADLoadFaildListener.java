package com.galtefen.basemoudle.adutil.manager.listener;

/**
 * Called by the ad utilities when their network has no ad to show.
 */
public interface OnADLoadFaildListener {
    /**
     * The listener decides what comes next, such as trying the other network once, as the tests
     * expect.
     */
    void onError(String msg);
}
