// Stand-in for Hearst's magnum feed section style enum (the real library is not served here).
package com.hearst.magnumapi.network.model.type

/** The "style" field of a feed section; constant names are the JSON values. */
enum class SectionStyle {
    dark,
    severe_banner,
    politics_banner,
}
