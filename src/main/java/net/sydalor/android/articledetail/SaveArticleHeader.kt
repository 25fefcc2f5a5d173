/*
 * Suspending callable bound to one header; every call hands that same header to the model to save.
 */
package net.sydalor.android.articledetail

import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

class SaveArticleHeader(
  private val model: ArticleDetailViewModel,
  private val header: ArticleHeader
) {

  suspend operator fun invoke() {
    model.saveArticleHeader(header)
  }
}
