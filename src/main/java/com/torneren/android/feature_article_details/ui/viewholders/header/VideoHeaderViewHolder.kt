package com.torneren.android.feature_article_details.ui.viewholders.header

import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

/** The header row of a video: a click plays the video (ClickDispatcher 10), as autoplay does. */
class VideoHeaderViewHolder(
    binding: ItemArticleHeaderBinding,
    activity: ArticleDetailActivity,
    articleAdapter: ArticleAdapter,
    navigator: INavigator,
) : HeaderViewHolder<VideoHeader>(binding, activity, articleAdapter, navigator)
