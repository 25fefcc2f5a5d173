// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads is not served here).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize

/** A GAM banner of one ad unit; keeps the sizes it asks for and the last request it loaded. */
class AdManagerAdView(context: Context) : View(context) {
    var adUnitId: String? = null

    var adSizes: List<AdSize> = emptyList()
        private set

    var request: AdManagerAdRequest? = null
        private set

    fun setAdSizes(vararg sizes: AdSize) {
        adSizes = sizes.toList()
    }

    fun loadAd(request: AdManagerAdRequest) {
        this.request = request
    }
}
