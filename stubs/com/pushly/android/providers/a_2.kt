// Stand-in for an obfuscated Pushly SDK internal image provider (the Pushly SDK is not served here).
package com.pushly.android.providers

import android.graphics.Bitmap

class a_2 {
    companion object {
        /** Log message describing a loaded notification image. */
        @JvmStatic
        fun a(bitmap: Bitmap): String = "Loaded image ${bitmap.width}x${bitmap.height}"
    }
}
