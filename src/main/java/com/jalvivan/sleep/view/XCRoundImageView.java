/*
 * Clips the view's drawing to a circle centred in its bounds, with a radius of half the shorter
 * side. The circle is rebuilt from the current size each frame. For example, a 200 by 100 view
 * shows a circle of radius 50 centred at (100, 50), and the side parts stay empty.
 */
package com.jalvivan.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** An ImageView drawn inside the largest circle that fits it. */
public class XCRoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore keep the circular clip limited to the image drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
