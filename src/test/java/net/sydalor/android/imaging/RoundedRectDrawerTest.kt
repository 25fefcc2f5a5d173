/*
 * Draws a red rounded rectangle into a 100 × 100 bitmap with native graphics and reads single
 * pixels back. Corners with radius 30 stay transparent, the centre is filled, and the zero-radius
 * corner is filled right up to its edge.
 */
package net.sydalor.android.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedRectDrawerTest {
    // Each test's Application starts Koin again.
    @After
    fun stopKoinOfThisTest() = stopKoin()

    @Test
    fun roundedCornersStayClearAndCentreIsFilled() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Antialiasing is off, so every pixel is either fully red or untouched, which lets exact
        // colour equality hold.
        val paint = Paint().apply { color = Color.RED; isAntiAlias = false }
        RoundedRectDrawer(30f, 30f, 30f, 0f).draw(Canvas(bitmap), paint, RectF(0f, 0f, 100f, 100f))

        // Pixel (1, 1) lies outside the 30-pixel top-left curve, so it keeps the bitmap's
        // transparent start.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        // Bottom-left has radius 0, so its corner pixel is filled.
        assertEquals(Color.RED, bitmap.getPixel(1, 98))
    }
}
