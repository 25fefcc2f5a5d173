package com.torneren.android.feature_article_details.domain.model

/** A loaded article: its [header] and the body rows that follow it ([ListicleItem], [ArticleCommerce], ...). */
data class ArticleDetail(val header: ArticleHeader, val items: List<Any>)
