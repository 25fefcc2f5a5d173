// Stand-in for Pushly's PNNotificationInteraction (the Pushly SDK is not served here).
package com.pushly.android.models

import android.content.Context

/** A user's interaction with a Pushly notification, with the context it happened in. */
class PNNotificationInteraction(val context: Context)
