/*
 * Adds the same error reporting to Single chains of Any; values pass through unchanged.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class ErrorReportingSingleTransformer(
        private val errorHandler: NetworkErrorHandlerImpl,
        private val reportClientErrors: Boolean,
        private val errorMessageFunc: () -> String
) : SingleTransformer<Any, Any> {
    /**
     * Failures are reported and then still propagated downstream, since doOnError does not consume
     * them.
     */
    override fun apply(upstream: Single<Any>): SingleSource<Any> =
            upstream.doOnError(ErrorCallbackFunction(errorHandler, reportClientErrors, errorMessageFunc))
}
