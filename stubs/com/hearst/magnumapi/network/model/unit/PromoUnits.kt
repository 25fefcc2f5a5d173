// Stand-in for Hearst's magnum on-air promo and hurricane threat meter units (the real library is not served here).
package com.hearst.magnumapi.network.model.unit

import com.hearst.magnumapi.network.model.content.support.MediaStub

/** A feed unit promoting an on-air show; [media] is what it opens, if any. */
class OnAirPromoUnit(val media: MediaStub?) : FeedUnit()

/** The hurricane threat meter unit: it opens [externalUrl] when set, else the article [articleCoid] (0 for none). */
class HurricaneThreatMeterUnit(val externalUrl: String, val articleCoid: Int) : FeedUnit()
