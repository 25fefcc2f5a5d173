/*
 * Reads the view history through the model's repository on the caller's dispatcher, then switches
 * to the model's UI dispatcher to show the history, or an error if anything throws.
 */
package net.sydalor.android.articledetail

import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import kotlinx.coroutines.withContext

class LoadViewHistory(
  private val model: ArticleHistoryDebugViewModel
) {

  suspend operator fun invoke() {
    try {
      val history = model.articlesViewedRepository.getViewHistory()
      withContext(model.dispatchers.ui) {
        model.showHistory(history)
      }
    } catch (e: Exception) {
      withContext(model.dispatchers.ui) {
        model.showError()
      }
    }
  }
}
