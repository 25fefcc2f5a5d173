// Stand-in for Braze's BrazeActionParser (the real SDK is not served here).
package com.braze.ui.actions.brazeactions

import android.net.Uri

/** Log messages of the parser of Braze action links. */
class BrazeActionParser {
    companion object {
        @JvmStatic
        fun f(uri: Uri): String = "Braze action $uri has no steps"

        @JvmStatic
        fun g(uri: Uri): String = "Could not parse Braze action $uri"

        @JvmStatic
        fun i(uri: Uri): String = "Running Braze action $uri"
    }
}
