package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Flowable
import io.reactivex.Single

/** Logs [message] at debug level for every item that passes. */
fun <T> Flowable<T>.log(logger: Logger, message: String): Flowable<T> =
    doOnNext { logger.d { message } }

/** Logs, at info level, the developer message that [message] makes of the call's result. */
fun <T> Single<T>.printDeveloperMessageOnSuccess(logger: Logger, message: (T) -> Any?): Single<T> =
    doOnSuccess { logger.i { message(it) } }
