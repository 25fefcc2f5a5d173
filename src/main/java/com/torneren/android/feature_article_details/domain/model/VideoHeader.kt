package com.torneren.android.feature_article_details.domain.model

import com.hearst.magnumapi.network.model.content.Video
import com.hearst.magnumapi.network.model.data.Meta
import com.hearst.magnumapi.network.model.type.ContentType

/** The header of a video: a click on it (or autoplay) plays the [video]. */
class VideoHeader(
    coid: Int,
    articleTitle: String,
    shareUrl: String,
    meta: Meta?,
    val video: Video,
) : ArticleHeader(coid, ContentType.video, articleTitle, shareUrl, meta)
