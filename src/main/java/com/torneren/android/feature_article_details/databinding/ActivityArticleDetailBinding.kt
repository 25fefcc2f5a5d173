package com.torneren.android.feature_article_details.databinding

import com.torneren.android.app.customview.appbar.HTVAppbar

/** The views of the article screen; [appbar] is absent from layouts without an app bar. */
class ActivityArticleDetailBinding(
    @JvmField val appbar: HTVAppbar?,
)
