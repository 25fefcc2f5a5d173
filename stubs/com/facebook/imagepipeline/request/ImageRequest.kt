// Stand-in for Fresco's ImageRequest (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.request

import android.net.Uri

/** A request for the image at [sourceUri]. */
class ImageRequest(private val sourceUri: Uri) {
    fun getSourceUri(): Uri = sourceUri
}
