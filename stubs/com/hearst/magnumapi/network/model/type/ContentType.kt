// Stand-in for Hearst's magnum content type enum (the real library is not served here).
package com.hearst.magnumapi.network.model.type

/** The "type" field of a content object; constant names are the JSON values. */
enum class ContentType {
    article,
    gallery,
    video,
    link,
    liveblog,
}
