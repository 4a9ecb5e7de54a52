/*
 * Measures the image view at the width the parent offers and derives the height from the
 * drawable's aspect ratio, so the image is never letterboxed; with no drawable set, the default
 * ImageView measuring applies.
 */
package com.elviza.chinesestudy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the drawable's aspect ratio at the given width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up, so a 1440x960 drawable at width 720 gives height 480, and any fraction
            // adds one pixel.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() /d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
