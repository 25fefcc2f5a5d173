/*
 * Strategy interface that draws within a RectF on a Canvas using a given Paint.
 */
package net.sydalor.android.imaging;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract interface RectDrawer
{
  public abstract void draw(Canvas canvas, Paint paint, RectF rect);
}
