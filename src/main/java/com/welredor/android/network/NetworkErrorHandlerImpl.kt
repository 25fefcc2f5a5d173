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

    companion object
}
