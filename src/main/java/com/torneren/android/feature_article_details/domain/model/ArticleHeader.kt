package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.data.Meta
import com.hearst.magnumapi.network.model.type.ContentType

/**
 * The header of a content screen: the content's [coid] and [type], its [articleTitle], the link
 * it is shared by ([shareUrl], blank when none), its analytics [meta], and whether it shows the
 * near-me map ([showsNearMeMap]).
 */
open class ArticleHeader(
    val coid: Int,
    val type: ContentType?,
    val articleTitle: String,
    val shareUrl: String,
    val meta: Meta?,
    val showsNearMeMap: Boolean = false,
)
