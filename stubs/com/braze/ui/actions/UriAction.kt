// Stand-in for Braze's UriAction, the action that opens a Braze link (the real SDK is not served here).
package com.braze.ui.actions

import android.content.pm.ResolveInfo

class UriAction {

    companion object {
        /** Log message of opening [uri]. */
        @JvmStatic
        fun i(uri: android.net.Uri): String = "Opening link $uri"

        /** Log message naming the activity a deep link resolved to. */
        @JvmStatic
        fun d(resolveInfo: ResolveInfo): String = "Deep link resolved to $resolveInfo"
    }
}
