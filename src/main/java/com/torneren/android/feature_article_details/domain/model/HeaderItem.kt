package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.data.Meta

/** The header item of an article screen: the content's [type], its [coid] and its [meta]. */
interface HeaderItem {
    val type: String?
    val coid: String?
    val meta: Meta?
}

/** The header of a video content. */
data class VideoHeader(
    override val type: String?,
    override val coid: String?,
    override val meta: Meta? = null,
) : HeaderItem
