/*
 * An ImageView that clips everything it draws to a rounded rectangle filling the view, with a
 * 15-pixel corner radius.
 */
package com.soltara.calculatorvault.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomRoundImage extends ImageView {

    private Paint paint;
    private Path path;
    /**
     * In pixels, not density units, and used for both the horizontal and the vertical radius.
     */
    private float cornerRadius = 15;
    private RectF bounds = new RectF();

    private CustomRoundImage(Context context) {
        super(context);
        init();
    }

    public CustomRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRoundImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw from the current size, so the clip follows resizes.
        bounds.set(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself cut off at the rounded corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
