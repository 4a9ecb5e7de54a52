/*
 * Writes errors under the one tag LOG, which tests filter on.
 */
package com.galtefen.basemoudle.util;

import android.util.Log;

public class LOG {
    private static final String TAG = "LOG";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
