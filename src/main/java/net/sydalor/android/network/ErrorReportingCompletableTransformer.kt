/*
 * Adds error reporting to a Completable chain: each failure goes to ErrorCallbackFunction, which
 * calls the error handler.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

class ErrorReportingCompletableTransformer(
        private val errorHandler: NetworkErrorHandlerImpl,
        private val reportClientErrors: Boolean,
        private val errorMessageFunc: () -> String
) : CompletableTransformer {
    /**
     * doOnError only observes, so the error still reaches downstream subscribers.
     */
    override fun apply(upstream: Completable): CompletableSource =
            upstream.doOnError(ErrorCallbackFunction(errorHandler, reportClientErrors, errorMessageFunc))
}
