// Stand-in for Braze's DefaultBrazeImageLoader (the real SDK is not served here).
package com.braze.images

import android.net.Uri

/** Log messages of Braze's image loader. */
class DefaultBrazeImageLoader {
    companion object {
        @JvmStatic
        fun g(uri: Uri): String = "Fetching image from $uri"
    }
}
