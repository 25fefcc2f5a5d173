package com.welredor.android.engine

import io.reactivex.Scheduler

/** Gives the one scheduler all engine work runs on, so engine tasks run one at a time. */
interface EngineScheduler {
    fun engineScheduler(): Scheduler
}
