package com.torneren.android.app.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log

/**
 * [BackgroundJobsController] that schedules the background work as an inexact repeating alarm,
 * delivered to this app as a broadcast of [ACTION_BACKGROUND_JOB]. Scheduling again replaces the
 * earlier alarm, since both use the same PendingIntent.
 */
class BackgroundJobsControllerImpl(private val context: Context) : BackgroundJobsController {

    private val alarmManager: AlarmManager?
        get() = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    override fun scheduleJobs() {
        val manager = alarmManager ?: return
        Log.d(LOG_TAG, "scheduling background jobs every $INTERVAL_MILLIS ms")
        manager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + INTERVAL_MILLIS,
            INTERVAL_MILLIS,
            pendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)!!
        )
    }

    override fun cancelJob() {
        // FLAG_NO_CREATE gives null when nothing was scheduled, so there is nothing to cancel.
        val intent = pendingIntent(PendingIntent.FLAG_NO_CREATE) ?: return
        Log.d(LOG_TAG, "cancelling background jobs")
        alarmManager?.cancel(intent)
        intent.cancel()
    }

    private fun pendingIntent(flag: Int): PendingIntent? =
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(ACTION_BACKGROUND_JOB).setPackage(context.packageName),
            flag or PendingIntent.FLAG_IMMUTABLE
        )

    private companion object {
        const val LOG_TAG = "BackgroundJobs"
        const val ACTION_BACKGROUND_JOB = "com.torneren.android.app.action.BACKGROUND_JOB"
        const val REQUEST_CODE = 4217
        const val INTERVAL_MILLIS = AlarmManager.INTERVAL_HALF_HOUR
    }
}
