/*
 * Loads local image resources through Glide with one fixed corner rounding.
 */
package com.galtefen.basemoudle.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    /**
     * Corner radius in pixels, handed to RoundedCorners for every image.
     */
    private static final int RADIUS = 16;

    /**
     * Shows the image resource resId with rounded corners.
     */
    public static void loadRadioImageView(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).transform(new RoundedCorners(RADIUS)).into(imageView);
    }
}
