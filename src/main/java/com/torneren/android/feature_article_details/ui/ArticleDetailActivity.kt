package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.browse
import com.torneren.android.feature_article_details.databinding.ActivityArticleDetailBinding
import com.torneren.android.feature_article_details.presentation.Event
import com.torneren.android.feature_article_details.presentation.ViewState

/** Screen that shows one article. */
class ArticleDetailActivity : HTVActivity() {

    /** The views of this screen. */
    lateinit var binding: ActivityArticleDetailBinding

    /** Shows the article's title as the screen's title. */
    fun onViewStateChanged(viewState: ViewState) {
        title = viewState.title
    }

    fun onEventReceived(event: Event) {
        when (event) {
            is Event.OpenUrl -> browse(event.url)
        }
    }
}
