/*
 * Draws the image clipped to a rectangle with 30-pixel rounded corners, rebuilt from the view's
 * current size on every draw.
 */
package com.developer.livevideocall.adsdata.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundedImageview extends ImageView {

    public Path clipPath = new Path();
    public RectF bounds;
    public float cornerRadius = 30.0f;

    public RoundedImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Bounds are recomputed on each draw, so a change of size after layout still gives the
        // right shape.
        bounds = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping has to come before super.onDraw, or the image would be drawn unclipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
