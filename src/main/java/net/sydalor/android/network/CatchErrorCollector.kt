/*
 * Reports a flow failure through the error handler, then optionally emits a fallback value so
 * collection can continue with that value.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import kotlinx.coroutines.flow.FlowCollector

internal class CatchErrorCollector<T>(
    private val errorHandler: NetworkErrorHandlerImpl,
    private val reportClientErrors: Boolean,
    private val errorMessageFunc: () -> String,
    private val returnOnError: T?
) {
    internal suspend fun FlowCollector<T>.collectError(throwable: Throwable) {
        errorHandler.reportError(reportClientErrors, errorMessageFunc, throwable)
        // A null fallback emits nothing, so the collector gets no value after the error.
        returnOnError?.also { emit(returnOnError) }
    }
}
