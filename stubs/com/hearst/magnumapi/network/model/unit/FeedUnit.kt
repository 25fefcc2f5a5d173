// Stand-in for Hearst's magnum feed unit models (the real library is not served here).
package com.hearst.magnumapi.network.model.unit

import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.type.SectionStyle
import com.hearst.magnumapi.network.model.type.UnitType

/** One unit of a content feed. [style] and [suppressSpace] are layout hints set while laying out. */
open class FeedUnit(val type: UnitType? = null) {
    var style: SectionStyle? = null
    var suppressSpace: Boolean = false
}

/** A feed section holding its own units. */
class SectionUnit(val units: List<FeedUnit>? = null) : FeedUnit(UnitType.section)

/** A medium rectangle ad slot in a feed. */
class MrecUnit : FeedUnit(UnitType.mrec)

/** The lead weather unit at the top of a weather feed. */
class WeatherLeadUnit : FeedUnit(UnitType.weather_lead)

/** The weather unit shown on the home feed. */
class WeatherHomeUnit : FeedUnit(UnitType.weather_home)

/** The Olympics ad slot in a feed. */
class OlympicRecUnit : FeedUnit(UnitType.olympic_rec)

/** A story unit: one content item ([media]) with its share link and image. */
class StoryUnit(val media: Content? = null) : FeedUnit(UnitType.story)

/** The top story unit of a feed, leading with [story]. */
class TopStoryUnit(val story: Content? = null) : FeedUnit(UnitType.top_story)

/** The extended weather carousel unit of a weather feed, with its [tabs]' titles; equal carousels have equal tabs. */
data class WeatherExtendedCarouselUnit(val tabs: List<String> = emptyList()) : FeedUnit(UnitType.weather_extended_carousel)
