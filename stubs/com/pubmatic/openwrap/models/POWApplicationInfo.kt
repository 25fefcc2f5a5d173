// Stand-in for PubMatic OpenWrap's POWApplicationInfo (the OpenWrap SDK is not served here).
package com.pubmatic.openwrap.models

import android.content.Context

/** Details of the app sent with OpenWrap ad requests. */
class POWApplicationInfo(context: Context) {
    /** Store page of the app, or null while unknown. */
    var storeURL: String? = null
}
