/*
 * Wraps error reporting as a throwable callback so RxJava doOnError operators can pass each
 * failure to the handler with the stored flag and message function.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl

internal class ErrorCallbackFunction(
        private val errorHandler: NetworkErrorHandlerImpl,
        private val reportClientErrors: Boolean,
        private val errorMessageFunc: () -> String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
            errorHandler.reportError(reportClientErrors, errorMessageFunc, throwable)
    }
}
