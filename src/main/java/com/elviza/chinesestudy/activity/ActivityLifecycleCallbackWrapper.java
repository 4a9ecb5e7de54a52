package com.elviza.chinesestudy.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.galtefen.basemoudle.base.SPContanstans;
import com.galtefen.basemoudle.util.SPUtil;

/**
 * Counts started-but-not-stopped activities, so zero means the whole app is in the background.
 */
public class ActivityLifecycleCallbackWrapper  implements Application.ActivityLifecycleCallbacks {
    private int count;

    long backgroundSinceMillis = 0;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    // Shows the splash screen again when the app returns after staying in the background too long
    @Override
    public void onActivityStarted(Activity activity) {
        // The stored threshold is in milliseconds and defaults to 10 seconds (1000*10); it is read
        // back as an int.
        long onPauseTime = (int) SPUtil.get(SPContanstans.SP_ONPAUSETIME, 1000*10);
        // backgroundSinceMillis stays 0 until the first time every activity has stopped, so a cold
        // start never shows the splash here.
        if (count ==0 && backgroundSinceMillis>0  && System.currentTimeMillis() - backgroundSinceMillis > onPauseTime) {
            Intent splash = new Intent(activity, SplashActivity1.class);
            splash.putExtra("from",1);
            activity.startActivity(splash);
        }

        count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Records the moment the last visible activity stops; onActivityStarted measures the
        // background time from it.
        count--;
        if (count == 0) {
            backgroundSinceMillis =  System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
