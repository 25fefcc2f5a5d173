package com.torneren.android.app.utils

import android.view.View
import android.view.ViewGroup

/** Keeps ad views for reuse across screens. */
class AdViewCache {
    private val adViews = HashMap<String, View>()

    /** The kept ad view of [adUnitId]; [create] makes it the first time. */
    fun adViewFor(adUnitId: String, create: () -> View): View = adViews.getOrPut(adUnitId, create)

    /** An ad was removed from its slot: it leaves its parent, so it can be shown elsewhere. */
    fun onAdRemoved(adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
    }
}
