/*
 * Clips the image to a rounded rectangle: each onDraw builds a path over the view's current bounds
 * with the corner radii in rids, clips the canvas to it, then lets ImageView draw inside that
 * clip.
 */
package com.lanrotro.basicmodule.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanrotro.basicmodule.utils.DpAndPx;

/**
 * ImageView clipped to rounded corners of 10dp
 *
 */
public class ImageViewCorner10s extends ImageView {
    /**
     * Path.addRoundRect reads an x and y radius for each of the four corners, top-left first,
     * hence eight entries.
     */
    private float[] rids = {DpAndPx.dip2px(10), DpAndPx.dip2px(10), DpAndPx.dip2px(10), DpAndPx.dip2px(10),
            DpAndPx.dip2px(10), DpAndPx.dip2px(10), DpAndPx.dip2px(10), DpAndPx.dip2px(10)};

    public ImageViewCorner10s(Context context) {
        super(context);
    }


    public ImageViewCorner10s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCorner10s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows the current width and height after any resize.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Must come before super.onDraw; clipping afterwards would leave the image already drawn
        // with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
