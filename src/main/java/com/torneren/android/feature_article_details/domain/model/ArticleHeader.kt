package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.data.Meta
import com.hearst.magnumapi.network.model.type.ContentType

/**
 * The header of a content screen: the content's [coid] and [type], its [articleTitle], the link
 * it is shared by ([shareUrl], blank when none) and its analytics [meta].
 */
open class ArticleHeader(
    val coid: Int,
    val type: ContentType?,
    val articleTitle: String,
    val shareUrl: String,
    val meta: Meta?,
) {
    /** Whether the header shows the near-me map: set once the user's Vicini eligibility is known. */
    var showsNearMeMap: Boolean = false
}
