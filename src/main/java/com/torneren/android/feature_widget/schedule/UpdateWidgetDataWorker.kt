/*
 * Runs as a WorkManager coroutine worker. doWork hands the worker to loadWidgetData inside a
 * coroutine scope and returns its result. widgetDataUpdater is resolved from Koin when it is first
 * read.
 */
package com.torneren.android.feature_widget.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import kotlinx.coroutines.coroutineScope
import net.sydalor.android.widget.loadWidgetData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The widget's periodic refresh: loads fresh widget data and keeps it. */
class UpdateWidgetDataWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    val widgetDataUpdater: WidgetDataUpdater by inject()

    /**
     * coroutineScope waits for any child coroutines before doWork returns.
     */
    override suspend fun doWork(): Result = coroutineScope { loadWidgetData(this@UpdateWidgetDataWorker) }
}
