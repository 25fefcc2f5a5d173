/*
 * Adds bounded retries to a Single: RetryWhenFunction decides each retry and shares a mutable
 * counter with this transformer.
 */
package net.sydalor.android.network

import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import kotlin.jvm.internal.Ref

internal class RetryTransformer(
        private val errorHandler: NetworkErrorHandlerImpl
) : SingleTransformer<Any, Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        // Each applied chain gets its own counter, which lasts across resubscriptions; a success
        // resets it to zero.
        val retryCounter = Ref.IntRef()
        return upstream.doOnSuccess { retryCounter.element = 0 }
                .retryWhen(
                        RetryWhenFunction(
                                retryCounter,
                                errorHandler
                        )
                )
    }
}
