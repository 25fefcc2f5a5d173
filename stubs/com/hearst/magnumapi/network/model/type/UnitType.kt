// Stand-in for Hearst's magnum feed unit type enum (the real library is not served here).
package com.hearst.magnumapi.network.model.type

/** The "type" field of a feed unit; constant names are the JSON values. */
enum class UnitType {
    section,
    mrec,
    story,
    top_story,
    weather_lead,
    weather_home,
    olympic_rec,
    on_air_promo,
    hurricane_threat_meter,
    grid_box,
    tabs,
    weather_extended_carousel,
}
