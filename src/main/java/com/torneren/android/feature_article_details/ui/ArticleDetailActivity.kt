package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_article_details.databinding.ActivityArticleDetailBinding

/** Screen that shows one article. */
class ArticleDetailActivity : HTVActivity() {

    /** The views of this screen. */
    lateinit var binding: ActivityArticleDetailBinding

    /** Handles the screen's back callback: the article closes. */
    fun handleCallback() {
        finish()
    }
}
