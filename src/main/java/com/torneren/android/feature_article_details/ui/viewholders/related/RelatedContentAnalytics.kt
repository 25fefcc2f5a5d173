package com.torneren.android.feature_article_details.ui.viewholders.related

/** Analytics of the related content items shown under an article. */
class RelatedContentAnalytics
