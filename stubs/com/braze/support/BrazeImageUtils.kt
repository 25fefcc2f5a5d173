// Stand-in for Braze's BrazeImageUtils (the real SDK is not served here).
package com.braze.support

import android.graphics.BitmapFactory
import android.net.Uri
import java.net.URL

/** Log messages of loading images. */
class BrazeImageUtils {
    companion object {
        @JvmStatic
        fun t(url: URL, options: BitmapFactory.Options): String =
            "Loading image $url at sample size ${options.inSampleSize}"

        @JvmStatic
        fun j(url: String?, error: Exception): String = "Could not load image $url: ${error.message}"

        @JvmStatic
        fun b(uri: Uri, options: BitmapFactory.Options): String =
            "Loading image $uri at sample size ${options.inSampleSize}"
    }
}
