/*
 * Wraps a Bitmap as a Glide Resource that reports Bitmap as its class, hands back the same bitmap
 * from get, and measures its size in bytes.
 */
package net.sydalor.android.imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class BitmapResource implements Resource {
    public final Bitmap bitmap;

    /**
     * Empty, so releasing this resource leaves the bitmap neither recycled nor returned to a pool.
     */
    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }

    public BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        return Bitmap.class;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        return this.bitmap;
    }

    /**
     * Util.getBitmapByteSize measures the bitmap's allocation; a 100 by 50 ARGB_8888 bitmap
     * allocated at exactly that size counts 20,000 bytes.
     */
    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }
}
