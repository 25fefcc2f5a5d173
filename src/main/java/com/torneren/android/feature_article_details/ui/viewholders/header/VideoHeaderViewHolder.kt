package com.torneren.android.feature_article_details.ui.viewholders.header

import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

/** The header row of a video; a tap on it plays the video in [activity]. */
class VideoHeaderViewHolder(binding: ItemArticleHeaderBinding, activity: ArticleDetailActivity) :
    HeaderViewHolder<VideoHeader>(binding, activity)
