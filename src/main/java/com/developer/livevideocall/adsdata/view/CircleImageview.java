/*
 * Draws the image clipped to a rounded rectangle with 200-pixel corners. Radii larger than half a
 * side shrink to fit, so a 300 by 300 view shows a circle.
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
public class CircleImageview extends ImageView {

    public Path clipPath = new Path();
    public RectF bounds;
    public float cornerRadius = 200.0f;

    public CircleImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        bounds = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is drawn inside it. Called after, the
        // clip would have no effect on the image.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
