package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.model.ArticleView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.adapters.DeferredInvoker

/** Tracks how long articles are viewed and stores the views in [articlesViewedRepository]. */
class ArticlesViewedTracker(
    val dispatchers: CoroutineDispatcherProvider,
    private val articlesViewedRepository: ArticlesViewedRepository,
) {
    // The background dispatcher with a SupervisorJob, named by this tracker's log tag.
    private val scope = CoroutineScope(DeferredInvoker(this, 13)() as CoroutineContext)

    @Volatile
    private var current: Pair<Int, Long>? = null

    /** Starts the view of the article [coid] now; a view still running ends first. */
    fun startTracking(coid: Int) {
        stopTracking()
        current = coid to System.currentTimeMillis()
    }

    /** Ends the running view now and stores it; nothing happens when no view runs. */
    fun stopTracking() {
        val (coid, start) = current ?: return
        current = null
        val view = ArticleView(coid, start, System.currentTimeMillis())
        scope.launch { articlesViewedRepository.addView(view) }
    }
}
