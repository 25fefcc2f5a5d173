/*
 * Suspending callable that asks the article detail model to load its first content.
 */
package net.sydalor.android.articledetail

import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

class LoadFirstContent(
  private val model: ArticleDetailViewModel
) {

  suspend operator fun invoke() {
    model.loadFirstContent()
  }
}
