package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.application.HTVActivity

/** Screen that shows one article. */
class ArticleDetailActivity : HTVActivity()
