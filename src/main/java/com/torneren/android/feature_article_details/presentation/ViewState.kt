package com.torneren.android.feature_article_details.presentation

/** What the article screen shows: its [title] for now. */
data class ViewState(val title: String)
