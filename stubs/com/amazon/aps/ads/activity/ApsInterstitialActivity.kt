// Stand-in for Amazon APS' interstitial activity (the APS SDK is not served here).
package com.amazon.aps.ads.activity

import android.app.Activity

/** Shows a full-screen APS ad; b() closes it. */
class ApsInterstitialActivity : Activity() {
    fun b() {
        finish()
    }
}
