// Stand-in for Hearst's magnum content models (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** A content item; the subtype follows the JSON "type" field (see ContentDeserializer). */
open class Content(
    val url: String? = null,
)

class ArticleContent : Content()

class GalleryContent : Content()

class VideoContent : Content()

class LinkContent : Content()

class LiveBlogContent : Content()
