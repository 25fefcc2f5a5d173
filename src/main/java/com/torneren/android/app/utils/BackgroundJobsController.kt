package com.torneren.android.app.utils

/**
 * Schedules and cancels the app's periodic background work (follow-me weather while the app is
 * not in the foreground).
 */
interface BackgroundJobsController {
    fun scheduleJobs()
    fun cancelJob()
}
