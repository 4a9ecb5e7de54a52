package com.galtefen.basemoudle.util;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.galtefen.basemoudle.BaseApplication;

/**
 * The view helpers take null for a view that does not exist yet and then do nothing.
 */
public class UiUtil {
    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.Companion.getInstance(), colorId);
    }

    public static void gone(View view) {
        setVisible(view, false);
    }

    public static void visible(View view) {
        setVisible(view, true);
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE, unlike INVISIBLE, frees the view's space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static int getScreenWidth() {
        // The width in pixels of the current display, read from the Application's resources.
        return BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
