// Stand-in for Braze's IntentUtils (the real SDK is not served here).
package com.braze.support

import android.content.ComponentName
import android.content.Intent

/** Log messages of Braze's intent helpers. */
class IntentUtils {
    companion object {
        @JvmStatic
        fun a(): String = "No activity resolves the intent"

        @JvmStatic
        fun b(component: ComponentName, intent: Intent): String =
            "Sending intent ${intent.action} to ${component.flattenToShortString()}"
    }
}
