/*
 * Shows the viewed-article history as one block of text. onCreate observes the view model's
 * viewState, routing each state to updateViewState, and then asks for the history to be loaded.
 * onDestroy cancels the view model's coroutines.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import android.os.Bundle
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import net.sydalor.android.historydebug.ViewStateUpdater
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The debug screen of the viewed articles' history, opened from the settings' debug options. */
class ArticleHistoryTestActivity : HTVActivity() {

    private val viewModel: ArticleHistoryDebugViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_history_test)
        val updater = ViewStateUpdater(
            1, this, ArticleHistoryTestActivity::class.java, "updateViewState",
            "updateViewState(Lcom/torneren/android/feature_article_details/presentation/ArticleHistoryDebugViewModel\$ViewState;)V", 0,
        )
        doOnChange(viewModel.viewState) { updater(it) }
        viewModel.loadHistory()
    }

    override fun onDestroy() {
        // onCleared cancels the view model's scope, so a load still running can no longer post a
        // state after the screen is gone.
        viewModel.onCleared()
        super.onDestroy()
    }

    /** Lists each view (article, start, end, seconds), or the error. */
    fun updateViewState(state: ArticleHistoryDebugViewModel.ViewState) {
        findViewById<TextView>(R.id.articleHistoryTv).text = if (state.isError) {
            getString(R.string.article_history_error)
        } else {
            // Each entry begins with a newline, so every view sits on its own line under the
            // count, and an empty history shows only the count. Seconds are (end − start) / 1000;
            // for example, a start of 1000 and an end of 61000 give 60.
            getString(R.string.article_history_count, state.history.size) + state.history.joinToString("") {
                "\n${it.coid}: ${it.startTs} - ${it.endTs} (${(it.endTs - it.startTs) / 1000} s)"
            }
        }
    }
}
