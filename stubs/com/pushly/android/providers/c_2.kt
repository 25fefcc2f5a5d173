// Stand-in for an obfuscated Pushly SDK internal app-config provider (the Pushly SDK is not served here).
package com.pushly.android.providers

import com.pushly.android.models.PNApplicationConfig

/** Keeps the last application config fetched, [a]. */
class c_2 {
    @Volatile
    @JvmField
    var a: PNApplicationConfig? = null
}
