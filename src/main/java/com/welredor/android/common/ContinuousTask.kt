package com.welredor.android.common

import io.reactivex.Completable

/** A task of the SDK that keeps running while the SDK runs: [run] completes only when it stops. */
interface ContinuousTask {
    fun run(): Completable
}
