// Stand-in for Hearst's magnum on-air promo, hurricane threat meter, grid box and tab units (the real library is not served here).
package com.hearst.magnumapi.network.model.unit

import com.hearst.magnumapi.network.model.content.support.MediaStub
import com.hearst.magnumapi.network.model.type.UnitType

/** A feed unit promoting an on-air show; [media] is what it opens, if any. */
class OnAirPromoUnit(val media: MediaStub? = null) : FeedUnit(UnitType.on_air_promo)

/** The hurricane threat meter unit: it opens [externalUrl] when set, else the article [articleCoid] (0 for none). */
class HurricaneThreatMeterUnit(val externalUrl: String = "", val articleCoid: Int = 0) : FeedUnit(UnitType.hurricane_threat_meter)

/** A grid of content items ([items]): videos when [video] is set, else articles. */
class GridBoxUnit(val video: Boolean = false, val items: List<MediaStub> = emptyList()) : FeedUnit(UnitType.grid_box)

/** A tabbed carousel unit: its [lead] item and the [items] of its tabs. */
class TabUnit(val lead: MediaStub? = null, val items: List<MediaStub> = emptyList()) : FeedUnit(UnitType.tabs)
