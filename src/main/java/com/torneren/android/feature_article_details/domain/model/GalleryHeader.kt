package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.content.Gallery
import com.hearst.magnumapi.network.model.data.Meta
import com.hearst.magnumapi.network.model.type.ContentType

/** The header of a gallery: a click on it opens the [gallery]. */
class GalleryHeader(
    coid: Int,
    articleTitle: String,
    shareUrl: String,
    meta: Meta?,
    val gallery: Gallery,
) : ArticleHeader(coid, ContentType.gallery, articleTitle, shareUrl, meta)
