package com.torneren.android.feature_article_details.ui

import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_article_details.databinding.ActivityArticleDetailBinding
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen that shows one article; its page view is tracked by Welredor while it is shown. */
class ArticleDetailActivity : HTVActivity(), KoinComponent {

    /** The views of this screen. */
    lateinit var binding: ActivityArticleDetailBinding

    val welredorManager: WelredorManager by inject()

    /** The Welredor tracker of the article's page view, once the article's head is known. */
    var pageTracker: `PageTrackerSyntax$DefaultImpls$1`? = null

    override fun onResume() {
        super.onResume()
        pageTracker?.resume()
    }

    override fun onPause() {
        pageTracker?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        pageTracker?.close()
        super.onDestroy()
    }
}
