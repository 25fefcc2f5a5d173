package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Flowable

/** Logs [message] at debug level for every item that passes. */
fun <T> Flowable<T>.log(logger: Logger, message: String): Flowable<T> =
    doOnNext { logger.d { message } }
