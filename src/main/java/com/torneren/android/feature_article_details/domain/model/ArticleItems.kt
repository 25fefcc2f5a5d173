package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.content.Content

/** An embedded media item of an article: the gallery or video [magnumContent]. */
data class EmbeddedMediaImage(val magnumContent: Content)

/** A listicle entry of an article, with the link of its shop-now button. */
data class ListicleItem(val shopNowLink: String)

/** A related content item embedded in an article. */
data class RelatedItem(val contentType: String?, val coid: String?)
