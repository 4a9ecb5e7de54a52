package com.galtefen.basemoudle.util;

import android.app.Activity;

import com.galtefen.basemoudle.R;

public class Titlebar {
    /**
     * The title bar's back view closes the screen.
     */
    public static void initTitleBar(Activity activity) {
        // The activity's layout must contain iv_back, or findViewById returns null here.
        activity.findViewById(R.id.iv_back).setOnClickListener(v -> activity.finish());
    }
}
