// Stand-in for an obfuscated Pushly SDK internal image provider (the Pushly SDK is not served here).
package com.pushly.android.providers

import android.graphics.Bitmap
import com.pushly.android.models.PNApplicationConfig

class a_2 {
    companion object {
        /** Log message describing a loaded notification image. */
        @JvmStatic
        fun a(bitmap: Bitmap): String = "Loaded image ${bitmap.width}x${bitmap.height}"

        /** A fetched app config: [provider] keeps it, then [callback] is given it. */
        @JvmStatic
        fun a(callback: Function1<Any?, Any?>, provider: c_2, config: PNApplicationConfig) {
            provider.a = config
            callback(config)
        }
    }
}
