package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Single

/** Logs an error of this call as a developer message saying what was being done ([action]). */
fun <T> Single<T>.printDeveloperMessageOnError(logger: Logger, action: String): Single<T> =
    doOnError { logger.e(it) { "Error while $action: ${it.message}" } }

/** Logs the message [message] builds from this call's result. */
fun <T> Single<T>.printDeveloperMessageOnSuccess(logger: Logger, message: (T) -> Any?): Single<T> =
    doOnSuccess { logger.i { message(it) } }
