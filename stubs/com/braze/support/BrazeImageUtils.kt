// Stand-in for Braze's BrazeImageUtils (the real SDK is not served here).
package com.braze.support

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import java.net.URL

/** Log messages of Braze's image helpers. */
class BrazeImageUtils {
    companion object {
        @JvmStatic
        fun a(): String = "Image bitmap is null"

        @JvmStatic
        fun e(): String = "Image decode options could not be read"

        @JvmStatic
        fun n(): String = "Image sample size is 1, keeping the full size"

        @JvmStatic
        fun o(): String = "Image dimensions are not positive"

        @JvmStatic
        fun u(): String = "Image bitmap was recycled"

        @JvmStatic
        fun w(): String = "Display metrics are not available"

        @JvmStatic
        fun c(uri: Uri): String = "Loading image from $uri"

        @JvmStatic
        fun i(uri: Uri): String = "Could not load image from $uri"

        @JvmStatic
        fun k(uri: Uri): String = "Image $uri is not a local file"

        @JvmStatic
        fun l(imageView: ImageView): String = "Image view $imageView has no layout size yet"

        @JvmStatic
        fun q(imageView: ImageView): String = "Resizing image for view $imageView"

        @JvmStatic
        fun s(aspectRatio: Float, imageView: ImageView): String = "Setting aspect ratio $aspectRatio on image view $imageView"

        @JvmStatic
        fun m(exception: Exception): String = "Image could not be decoded: ${exception.message}"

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
