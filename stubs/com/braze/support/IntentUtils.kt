// Stand-in for Braze's IntentUtils (the real SDK is not served here).
package com.braze.support

import android.content.ComponentName
import android.content.Intent

/** Log messages of sending intents. */
class IntentUtils {
    companion object {
        @JvmStatic
        fun b(component: ComponentName, intent: Intent): String =
            "Sending intent ${intent.action} to ${component.flattenToShortString()}"
    }
}
