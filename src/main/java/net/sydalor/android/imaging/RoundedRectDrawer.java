/*
 * Draws a rectangle with four independently sized rounded corners, building a fresh Path on every
 * draw call.
 */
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

    public RoundedRectDrawer(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, RectF rect) {
        Path path = new Path();
        // Corner radii as (x, y) pairs: top-left, top-right, bottom-right, bottom-left
        float[] radii = new float[8];
        // Each radius fills both its x and y slot, so corners are circular: topLeft 8 sets
        // radii[0] and radii[1] to 8, and 0 leaves a square corner.
        radii[1] = radii[0] = this.topLeft;
        radii[3] = radii[2] = this.topRight;
        radii[5] = radii[4] = this.bottomRight;
        radii[7] = radii[6] = this.bottomLeft;
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Whether the path is filled or outlined follows the paint's style.
        canvas.drawPath(path, paint);
    }
}
