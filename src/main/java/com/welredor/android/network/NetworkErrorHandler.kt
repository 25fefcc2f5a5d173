package com.welredor.android.network

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer

/** Network error policy shared by the SDK's requests. */
interface NetworkErrorHandler {
    /** Retries a failed request once the device is connected again. */
    fun <T> retryWhenConnected(): SingleTransformer<T, T>

    /** Logs an error of the Completable with the message from [errorMessageFunction]. */
    fun logErrorCompletable(errorMessageFunction: () -> String): CompletableTransformer
}
