package com.torneren.android.feature_article_details.ui.viewholders.header

import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding

/** The header row of an article screen, for a header item of type [T]. */
open class HeaderViewHolder<T>(val binding: ItemArticleHeaderBinding)
