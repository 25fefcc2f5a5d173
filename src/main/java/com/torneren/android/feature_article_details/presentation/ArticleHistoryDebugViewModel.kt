package com.torneren.android.feature_article_details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.model.ArticleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.articledetail.LoadViewHistory

/** View model of the debug screen that lists the article view history. */
class ArticleHistoryDebugViewModel(
    val dispatchers: CoroutineDispatcherProvider,
    val articlesViewedRepository: ArticlesViewedRepository,
) {
    /** The history to list, or the error when it could not be read. */
    data class ViewState(val history: List<ArticleView>, val isError: Boolean)

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    /** Reads the history on the I/O dispatcher; the outcome comes on [viewState]. */
    fun loadHistory() {
        scope.launch(dispatchers.io) { LoadViewHistory(this@ArticleHistoryDebugViewModel)() }
    }

    fun showHistory(history: List<ArticleView>) = _viewState.setValue(ViewState(history, isError = false))

    fun showError() = _viewState.setValue(ViewState(emptyList(), isError = true))

    fun onCleared() = scope.cancel()
}
