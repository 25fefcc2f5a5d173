// Stand-in for Firebase's analytics connector (Firebase is not served here).
package com.google.firebase.analytics.connector

import android.content.Context

/** The analytics connector of one app, kept with the application context it was built for. */
class AnalyticsConnectorImpl(@JvmField val context: Context) : AnalyticsConnector
