package com.welredor.android.network

import com.welredor.android.common.isClientError
import com.welredor.android.logging.Logger
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import net.sydalor.android.network.RetryTransformer
import retrofit2.HttpException
import javax.inject.Inject

/** Reports the SDK's network errors; [connectivityProvider] tells when the network is back. */
class NetworkErrorHandlerImpl @Inject constructor(
    private val logger: Logger,
    @JvmField val connectivityProvider: NetworkConnectivityProvider,
) : NetworkErrorHandler {
    /**
     * Reports [throwable] as an error with [message]; an HTTP client error (4xx) is reported as an
     * error only when [reportClientErrors] is set, and is otherwise only logged as information.
     */
    fun reportError(reportClientErrors: Boolean, message: () -> String, throwable: Throwable) {
        if (!reportClientErrors && throwable is HttpException && throwable.code().isClientError()) {
            logger.i(throwable, message)
        } else {
            logger.e(throwable, message)
        }
    }

    /** How long to wait before retry [attempt] (1, 2, 3, ...): one second, doubled for each further attempt. */
    fun retryTimeInMilliseconds(attempt: Int): Long = 1_000L shl (attempt - 1).coerceIn(0, 20)

    /** Retries a failed call up to three times, waiting for the network after an IO error; client errors are not retried. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> retryWhenConnected(): SingleTransformer<T, T> = RetryTransformer(this) as SingleTransformer<T, T>

    /** Reports an error of the call (a client error only as information), passing it on. */
    override fun <T> logError(errorMessageFunc: (Throwable) -> String): SingleTransformer<T, T> =
        SingleTransformer { upstream -> upstream.doOnError { reportError(false, { errorMessageFunc(it) }, it) } }

    override fun logErrorCompletable(errorMessageFunction: (Throwable) -> String): CompletableTransformer =
        CompletableTransformer { upstream -> upstream.doOnError { reportError(false, { errorMessageFunction(it) }, it) } }

    companion object
}
