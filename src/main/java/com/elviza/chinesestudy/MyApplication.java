package com.elviza.chinesestudy;

import com.elviza.chinesestudy.activity.ActivityLifecycleCallbackWrapper;
import com.galtefen.basemoudle.BaseApplication;

/**
 * Application class for the app; its onCreate must run before any util reads the shared instance.
 */
public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // BaseApplication.onCreate sets the instance that SPUtil, ToastUtil and UiUtil read, so it
        // runs first.
        super.onCreate();
        // Shows the splash again when the app comes back after a long stay in the background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackWrapper());
    }
}
