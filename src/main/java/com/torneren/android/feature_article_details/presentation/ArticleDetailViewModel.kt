package com.torneren.android.feature_article_details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.domain.model.ArticleHeader

/** View model of the article detail screen; [coid] names the content it shows. */
class ArticleDetailViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getDetailContent: GetDetailContent,
    private val articleDetailSettings: ArticleDetailSettings,
    private val articlesViewedTracker: ArticlesViewedTracker,
) {
    var coid: Int = 0

    private val mutableViewState = MutableLiveData<ViewState>()
    private val mutableEvents = MutableLiveData<Event>()

    /** The screen's state, set on the main thread. */
    val viewState: LiveData<ViewState> = mutableViewState

    /** The screen's one-off events. */
    val events: LiveData<Event> = mutableEvents

    /** The header saved by [saveArticleHeader], once the content came. */
    var articleHeader: ArticleHeader? = null
        private set

    val isAutoplayVideoEnabled: Boolean
        get() = articleDetailSettings.isAutoplayVideoEnabled

    /** Loads the content and shows its header and body items, or the error view when it can't be had. Call on the main thread. */
    suspend fun loadFirstContent() {
        mutableViewState.setValue(ViewState(isLoading = true))
        when (val result = getDetailContent.execute(coid)) {
            is Either.Right -> {
                val (header, items) = result.value
                mutableViewState.setValue(ViewState(header = header, items = items))
                mutableEvents.setValue(Event.HeaderLoaded(header))
            }
            is Either.Left -> mutableViewState.setValue(ViewState(isError = true))
        }
    }

    /** Keeps [header] as the screen's content and starts counting its view for the history. */
    suspend fun saveArticleHeader(header: ArticleHeader) {
        articleHeader = header
        articlesViewedTracker.startTracking(header.coid)
    }

    /** Ends the view of the saved content: it goes into the history. */
    fun stopTracking() = articlesViewedTracker.stopTracking()
}
