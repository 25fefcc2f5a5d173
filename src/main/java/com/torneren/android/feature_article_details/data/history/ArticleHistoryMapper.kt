package com.torneren.android.feature_article_details.data.history

/** Maps rows of the article history table to the domain's view records. */
class ArticleHistoryMapper
