package com.torneren.android.feature_article_details.databinding

import android.view.View

/** The views of an article's header: its ad container and the ad's label. */
class ItemArticleHeaderBinding(
    @JvmField val articleHeaderAdContainer: View,
    @JvmField val articleHeaderAdLabel: View,
)
