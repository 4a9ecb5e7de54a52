package com.galtefen.basemoudle;

import android.app.Application;

/**
 * The app's Application base. The utils reach the running instance through
 * Companion.getInstance().
 */
public class BaseApplication extends Application {
    public static final Companion Companion = new Companion();
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null, so the utils must not be used before the
        // Application is created.
        instance = this;
    }

    public static final class Companion {
        public BaseApplication getInstance() {
            return instance;
        }
    }
}
