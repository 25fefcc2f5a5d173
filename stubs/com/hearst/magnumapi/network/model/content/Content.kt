// Stand-in for Hearst's magnum content models (the real library is not served here).
package com.hearst.magnumapi.network.model.content

import com.hearst.magnumapi.network.model.type.ContentType

/** A content item; the subtype follows [type] (see ContentDeserializer). */
open class Content(
    val type: ContentType? = null,
    val url: String? = null,
)

class ArticleContent : Content(ContentType.article)

class GalleryContent : Content(ContentType.gallery)

class VideoContent : Content(ContentType.video)

class LinkContent : Content(ContentType.link)

class LiveBlogContent : Content(ContentType.liveblog)
