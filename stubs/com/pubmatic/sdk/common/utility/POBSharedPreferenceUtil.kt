// Stand-in for PubMatic's POBSharedPreferenceUtil (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.sdk.common.utility

import android.content.Context
import android.content.SharedPreferences

class POBSharedPreferenceUtil {
    companion object {
        /** The SDK's preferences, opened by [b]. */
        @JvmField
        @Volatile
        var a: SharedPreferences? = null

        /** Opens the SDK's preferences of [context]'s app, once. */
        @JvmStatic
        fun b(context: Context) {
            if (a == null) a = context.getSharedPreferences("com.pubmatic.sdk.preferences", Context.MODE_PRIVATE)
        }
    }
}
