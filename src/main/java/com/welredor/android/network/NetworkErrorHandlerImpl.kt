package com.welredor.android.network

import com.welredor.android.common.isClientError
import com.welredor.android.logging.Logger
import retrofit2.HttpException
import javax.inject.Inject

/** Reports the SDK's network errors; [a] tells when the network is back. */
class NetworkErrorHandlerImpl @Inject constructor(
    private val logger: Logger,
    @JvmField val a: NetworkConnectivityProvider,
) {
    /**
     * Reports [throwable] as an error with [message]; an HTTP client error (4xx) is reported as an
     * error only when [reportClientErrors] is set, and is otherwise only logged as information.
     */
    fun a(reportClientErrors: Boolean, message: () -> String, throwable: Throwable) {
        if (!reportClientErrors && throwable is HttpException && throwable.code().isClientError()) {
            logger.i(throwable, message)
        } else {
            logger.e(throwable, message)
        }
    }

    /** How long to wait before retry [attempt] (1, 2, 3, ...): one second, doubled for each further attempt. */
    fun retryTimeInMilliseconds(attempt: Int): Long = 1_000L shl (attempt - 1).coerceIn(0, 20)

    companion object
}
