// Stand-in for PubMatic OpenWrap's POWAdsLoader (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.openwrap

import android.util.Log
import net.sydalor.android.network.AdsLoadFailureCallback

/** Loads OpenWrap bids for an ad request; a failed load is logged with its code. */
class POWAdsLoader : AdsLoadFailureCallback {
    override fun onFailure(errorCode: Int, errorMessage: String?) {
        Log.w("POWAdsLoader", "Ads load failed ($errorCode): $errorMessage")
    }
}
