/*
 * Shows a short toast centred on screen, using the application context so no activity is needed.
 */
package com.galtefen.basemoudle.util;

import android.view.Gravity;
import android.widget.Toast;

import com.galtefen.basemoudle.BaseApplication;

public class ToastUtil {
    public static void toastCenter(String msg) {
        Toast toast = Toast.makeText(BaseApplication.Companion.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
