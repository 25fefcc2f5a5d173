// Stand-in for Pushly's PNApplicationConfig (the Pushly SDK is not served here).
package com.pushly.android.models

/** The app's Pushly settings, as fetched for [appKey]. */
class PNApplicationConfig(val appKey: String)
