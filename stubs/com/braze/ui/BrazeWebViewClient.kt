// Stand-in for Braze's WebView client for HTML in-app messages (the real SDK is not served here).
package com.braze.ui

import android.webkit.WebViewClient

open class BrazeWebViewClient : WebViewClient() {

    companion object {
        /** Log message naming [client]. */
        @JvmStatic
        fun e(client: BrazeWebViewClient): String = "In-app message WebView client: $client"
    }
}
