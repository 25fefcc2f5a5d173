/*
 * Checks visibility only after the delay, using the adapter position read at that moment, and
 * places the ad with that same position without reading it again on the main thread.
 */
package net.sydalor.android.header

import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Waits briefly, then places the mobile adhesion ad on the main thread if the header is still visible.
class HeaderAdPositionCoroutine (private val holder: HeaderViewHolder<ArticleHeader>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(250L)
        val position : Int = holder.bindingAdapterPosition
        if (holder.articleAdapter.positionIsVisible(position)) {
            withContext(Dispatchers.Main) {
                // yield lets pending main-thread work run first and throws if the coroutine was
                // cancelled meanwhile.
                yield()
                holder.setMobileAdhesionAd(holder.activity, holder.currentItem, position)
            }
        }
    }
}
