/*
 * Launch splash; getToActivityClass names MainActivity as the screen that follows.
 */
package com.elviza.chinesestudy.activity;

import com.galtefen.basemoudle.base.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    public Class getToActivityClass() {
        return MainActivity.class;
    }
}
