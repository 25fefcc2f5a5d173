// Stand-in for Braze's WebView client for HTML in-app messages (the real SDK is not served here).
package com.braze.ui

import android.webkit.WebViewClient

open class BrazeWebViewClient : WebViewClient() {

    companion object {
        /** Log message of a link [uri] that the client hands to Braze. */
        @JvmStatic
        fun b(uri: android.net.Uri): String = "In-app message WebView opens $uri"

        /** Log message of a link [uri] the client could not handle. */
        @JvmStatic
        fun g(uri: android.net.Uri): String = "In-app message WebView could not handle $uri"

        /** Log message naming [client]. */
        @JvmStatic
        fun e(client: BrazeWebViewClient): String = "In-app message WebView client: $client"
    }
}
