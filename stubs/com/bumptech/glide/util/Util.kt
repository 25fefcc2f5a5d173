// Stand-in for Glide's Util (Glide is an AAR, not served here).
package com.bumptech.glide.util

import android.graphics.Bitmap

object Util {
    /** Bytes the bitmap holds, e.g. 40,000 for a 100x100 ARGB_8888 bitmap. */
    @JvmStatic
    fun getBitmapByteSize(bitmap: Bitmap): Int {
        check(!bitmap.isRecycled) { "Cannot obtain size for recycled Bitmap: $bitmap" }
        return try {
            bitmap.allocationByteCount
        } catch (e: NullPointerException) {
            bitmap.height * bitmap.rowBytes
        }
    }
}
