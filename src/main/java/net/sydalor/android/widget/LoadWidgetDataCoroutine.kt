/*
 * Runs one widget data update for the worker and maps its Either result to a WorkManager result.
 */
package net.sydalor.android.widget

import androidx.work.ListenableWorker.Result
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_widget.schedule.UpdateWidgetDataWorker
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.loadWidgetData(updateWidgetData: UpdateWidgetDataWorker) : Result {
    Timber.tag(updateWidgetData.LOG_TAG).d("doWork()")
    // Right means success; Left is logged with its error and answered with retry, so WorkManager
    // schedules another attempt instead of marking the work failed.
    return when (val result = updateWidgetData.widgetDataUpdater.execute()) {
        is Either.Right -> {
            Timber.tag(this@loadWidgetData.LOG_TAG).i("success loading widget data")
            Result.success()
        }
        is Either.Left -> {
            Timber.tag(this@loadWidgetData.LOG_TAG).e(result.error, "error loading widget data")
            Result.retry()
        }
    }
}
