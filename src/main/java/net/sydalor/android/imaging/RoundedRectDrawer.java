package net.sydalor.android.imaging;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectDrawer implements RectDrawer {
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    /**
     * Arguments run top-left, top-right, bottom-right, bottom-left, the same clockwise order the
     * radii array uses.
     */
    public RoundedRectDrawer(float f, float f2, float f3, float f4) {
        this.topLeft = f;
        this.topRight = f2;
        this.bottomRight = f3;
        this.bottomLeft = f4;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, RectF rect) {
        Path path = new Path();
        // Corner radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
        float[] fArr = new float[8];
        // Each corner uses one value for both x and y radius, so every corner is a circular arc.
        // Example: topLeft 8 puts 8 in slots 0 and 1.
        fArr[1] = fArr[0] = this.topLeft;
        fArr[3] = fArr[2] = this.topRight;
        fArr[5] = fArr[4] = this.bottomRight;
        fArr[7] = fArr[6] = this.bottomLeft;
        path.addRoundRect(rect, fArr, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
