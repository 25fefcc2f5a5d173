package com.welredor.android.engine

import io.reactivex.Scheduler

/** The one scheduler all engine work runs on, so engine tasks run one at a time. */
class EngineScheduler(private val scheduler: Scheduler) {
    fun engineScheduler(): Scheduler = scheduler
}
