package com.torneren.android.feature_article_details.domain

/** Settings that the article detail screen reads. */
interface ArticleDetailSettings {
    /** Whether videos in articles start playing by themselves. */
    var isAutoplayVideoEnabled: Boolean
}
