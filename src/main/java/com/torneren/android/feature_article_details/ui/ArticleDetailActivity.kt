package com.torneren.android.feature_article_details.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_article_details.databinding.ActivityArticleDetailBinding
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.Event
import com.torneren.android.feature_article_details.presentation.ViewState
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.articledetail.LoadFirstContent
import net.sydalor.android.articledetail.LoadFirstContentRetry
import net.sydalor.android.articledetail.SaveArticleHeader
import net.sydalor.android.callbacks.ArticleDetailProvider
import net.sydalor.android.callbacks.ItemDisplayedHandler
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.callbacks.PageTrackerCreator
import net.sydalor.android.callbacks.ReceiverAction
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.callbacks.VideoPlayDelayer
import net.sydalor.android.clicks2.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen that shows one article: the content [Navigator.EXTRA_COID] names; its page view is tracked by Welredor while it is shown. */
class ArticleDetailActivity : HTVActivity(), KoinComponent {

    /** The views of this screen. */
    lateinit var binding: ActivityArticleDetailBinding

    private val viewModel: ArticleDetailViewModel by viewModel()

    private val navigator: INavigator by inject()

    /** The screen's coroutines, on the main thread; cancelled when the screen is destroyed. */
    val screenScope = MainScope()

    /** The rows of the article, once the screen is created. */
    var articleAdapter: ArticleAdapter? = null

    val welredorManager: WelredorManager by inject()

    /** The Welredor tracker of the article's page view, once the article's head is known. */
    var pageTracker: `PageTrackerSyntax$DefaultImpls$1`? = null

    private val videoFragment by lazy { ArticleDetailProvider(this, 1)() as VideoFragment }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        binding = ActivityArticleDetailBinding(findViewById(R.id.appbar))
        viewModel.coid = intent.getIntExtra(Navigator.EXTRA_COID, 0)
        val onItemDisplayed = ItemDisplayedHandler(
            2, this, ArticleDetailActivity::class.java, "onItemDisplayed",
            "onItemDisplayed(ILandroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V", 0,
        )
        articleAdapter = ArticleAdapter(this, findViewById<LinearLayout>(R.id.articleList), navigator, onItemDisplayed)
        val retry = ReceiverAction(this, 0)
        findViewById<View>(R.id.articleErrorView).setOnClickListener(ActionClickListener(retry, 6))
        val viewStateObserver = ReceiverFunction(this, 0)
        val eventObserver = ReceiverFunction(this, 1)
        doOnChange(viewModel.viewState) { viewStateObserver(it) }
        doOnChange(viewModel.events) { eventObserver(it) }
        screenScope.launch { LoadFirstContent(viewModel)() }
    }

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
        viewModel.stopTracking()
        screenScope.cancel()
        // Closing the screen stops its video.
        (supportFragmentManager.findFragmentByTag("videoFragment") as VideoFragment?)?.stop()
        super.onDestroy()
    }

    /** Shows the spinner, the error view or the content's header and body rows. */
    fun onViewStateChanged(viewState: ViewState) {
        findViewById<View>(R.id.articleProgress).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.articleErrorView).visibility = if (viewState.isError) View.VISIBLE else View.GONE
        viewState.header?.let {
            articleAdapter?.showHeader(it)
            articleAdapter?.showItems(viewState.items)
        }
    }

    /** A loaded header gives the screen its meta, titles it, is saved, and starts the page's Welredor tracker. */
    fun onEventReceived(event: Event) {
        when (event) {
            is Event.HeaderLoaded -> {
                meta = event.header.meta
                MultiCaseLambda(this, 0)(event.header.articleTitle)
                screenScope.launch { SaveArticleHeader(viewModel, event.header)() }
                val articleData = WelredorArticleData(event.header.coid.toString(), event.header.meta?.nav_context?.firstOrNull())
                screenScope.launch { PageTrackerCreator(event.header, this@ArticleDetailActivity, articleData).invoke(this) }
            }
        }
    }

    /** The error view's retry: loads the content again. */
    fun handleCallback() {
        screenScope.launch { LoadFirstContentRetry(viewModel)() }
    }

    /** A video header shown with autoplay on plays if it is still in view a moment later. */
    fun onItemDisplayed(position: Int, holder: RecyclerView.ViewHolder) {
        if (holder is VideoHeaderViewHolder && viewModel.isAutoplayVideoEnabled) {
            screenScope.launch { VideoPlayDelayer(this@ArticleDetailActivity, position, holder.currentItem).invoke(this) }
        }
    }

    /** Plays [videoHeader]'s video, the header at [position], in the screen's video player. */
    fun onVideoHeaderClick(position: Int, videoHeader: VideoHeader) {
        videoFragment.play(videoHeader)
    }
}
