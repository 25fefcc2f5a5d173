/*
 * Repeats the model's first-content load; a retry follows exactly the initial load path.
 */
package net.sydalor.android.articledetail

import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

class LoadFirstContentRetry(
  private val model: ArticleDetailViewModel
) {
  suspend operator fun invoke() {
    model.loadFirstContent()
  }
}
