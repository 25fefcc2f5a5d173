// Stand-in for Fresco's JobScheduler (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.producers

import com.facebook.imagepipeline.image.EncodedImage

/** Keeps the latest encoded image and status for the decode job. */
class JobScheduler {
    private var encodedImage: EncodedImage? = null
    private var status = 0

    /** Takes [encodedImage] with [status]; a missing image is taken only as the last result. */
    @Synchronized
    fun updateJob(encodedImage: EncodedImage?, status: Int): Boolean {
        if (encodedImage == null && BaseConsumer.isNotLast(status)) return false
        this.encodedImage = encodedImage
        this.status = status
        return true
    }
}
