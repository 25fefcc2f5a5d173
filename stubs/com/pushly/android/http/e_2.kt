// Stand-in for a Pushly SDK HTTP helper (obfuscated name; the Pushly SDK is not served here).
package com.pushly.android.http

object e_2 {
    /** Hands a request's response [body] to its [callback]. */
    @JvmStatic
    fun a(callback: Function1<String, *>, body: String) {
        callback.invoke(body)
    }
}
