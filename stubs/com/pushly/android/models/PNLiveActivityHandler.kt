// Stand-in for Pushly's PNLiveActivityHandler (the Pushly SDK is not served here).
package com.pushly.android.models

/** The app's handler of live-activity updates. */
interface PNLiveActivityHandler
