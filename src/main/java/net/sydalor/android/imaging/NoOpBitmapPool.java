/*
 * Bitmap pool whose put ignores its argument, so returned bitmaps are neither kept for reuse nor
 * recycled by the adapter's default put.
 */
package net.sydalor.android.imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class NoOpBitmapPool extends BitmapPoolAdapter {
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
    public final void put(Bitmap bitmap) {
    }
}
