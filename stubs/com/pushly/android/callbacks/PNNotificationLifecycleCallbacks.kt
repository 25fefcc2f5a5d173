// Stand-in for Pushly's PNNotificationLifecycleCallbacks (the Pushly SDK is not served here).
package com.pushly.android.callbacks

import com.pushly.android.models.PNNotificationInteraction

interface PNNotificationLifecycleCallbacks {
    /** Called when a notification is opened; returning true means the app handled [destination]. */
    fun onPushSDKDidReceiveNotificationDestination(destination: String, interaction: PNNotificationInteraction): Boolean
}
