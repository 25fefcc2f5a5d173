// Stand-in for Hearst's magnum content models (the real library is not served here).
package com.hearst.magnumapi.network.model.content

/** A content item; the subtype follows the JSON "type" field (see ContentDeserializer). */
open class Content(
    val url: String? = null,
) {
    /** The content id, its share link and its image URL; field names are the JSON names. */
    var coid: String? = null
    var share_url: String? = null
    var img: String? = null
    /** The content's UUID. */
    var uuid: String? = null
    /** The content's headline. */
    var title: String? = null
    /** The content's analytics and ad metadata. */
    var meta: com.hearst.magnumapi.network.model.data.Meta? = null
    /** The content's type name (the JSON "type"). */
    var type: String? = null
    /** The content embedded in this one's body (galleries, videos, related content), in body order. */
    var children: List<Content>? = null
}

/** An article; its body may hold [listicle] entries and a product gallery's [products]. */
class ArticleContent : Content() {
    var listicle: List<ListicleEntry>? = null
    var products: List<Product>? = null
}

/** The full content of one item, as the detail endpoint returns it. */
class DetailContent(url: String? = null) : Content(url)

class GalleryContent : Content()

/** The API's name for a gallery content item. */
typealias Gallery = GalleryContent

class VideoContent : Content() {
    /** The streams that play this video, in order. */
    var playlist: List<PlaylistItemResponse>? = null
}

/** The API's name for a video content item. */
typealias Video = VideoContent

class LinkContent : Content()

class LiveBlogContent : Content()
