// Stand-in for Pushly's PNECommConfig (the Pushly SDK is not served here).
package com.pushly.android.models

/** The app's e-commerce settings: whether cart and purchase tracking is [enabled]. */
class PNECommConfig(val enabled: Boolean)
