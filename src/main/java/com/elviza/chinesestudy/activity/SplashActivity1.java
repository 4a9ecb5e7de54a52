/*
 * Splash started by the lifecycle callback after a long absence in the background; it also
 * continues to MainActivity.
 */
package com.elviza.chinesestudy.activity;

import com.galtefen.basemoudle.base.BaseSplashActivity;

public class SplashActivity1 extends BaseSplashActivity {
    @Override
    public Class getToActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
