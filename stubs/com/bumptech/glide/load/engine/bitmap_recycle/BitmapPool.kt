// Stand-in for Glide's BitmapPool and BitmapPoolAdapter (Glide is an AAR, not served here).
package com.bumptech.glide.load.engine.bitmap_recycle

import android.graphics.Bitmap

interface BitmapPool {
    fun put(bitmap: Bitmap)
}

/** A pool that keeps nothing: a bitmap handed back is recycled at once. */
open class BitmapPoolAdapter : BitmapPool {
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }
}
