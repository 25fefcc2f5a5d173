package com.welredor.android.network

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer

/** Network error handling shared by the SDK's API calls. */
interface NetworkErrorHandler {
    /** Retries a failed call once the device is connected again. */
    fun <T> retryWhenConnected(): SingleTransformer<T, T>

    /** Logs an error of the call with the message [errorMessageFunction] gives for it, passing it on. */
    fun logErrorCompletable(errorMessageFunction: (Throwable) -> String): CompletableTransformer

    /** Logs an error of the call with the message [errorMessageFunc] gives for it, passing it on. */
    fun <T> logError(errorMessageFunc: (Throwable) -> String): SingleTransformer<T, T>
}
