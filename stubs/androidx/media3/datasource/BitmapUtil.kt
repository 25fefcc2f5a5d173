// Stand-in for media3's BitmapUtil (media3-datasource is an AAR, not served here).
package androidx.media3.datasource

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

object BitmapUtil {
    /**
     * Decodes the first [length] bytes of [data] with [options]; an image larger than
     * [maximumOutputDimension] (when not -1) on a side is sampled down to fit.
     */
    @JvmStatic
    fun decode(data: ByteArray, length: Int, options: BitmapFactory.Options?, maximumOutputDimension: Int): Bitmap {
        val decodeOptions = options ?: BitmapFactory.Options()
        if (maximumOutputDimension != -1) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(data, 0, length, bounds)
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maximumOutputDimension) sample *= 2
            decodeOptions.inSampleSize = sample
        }
        return BitmapFactory.decodeByteArray(data, 0, length, decodeOptions)
            ?: throw IOException("Could not decode image data")
    }
}
