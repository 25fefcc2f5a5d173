/*
 * Decides for each upstream error whether to resubscribe after a delay or give up; the shared
 * counter caps retries, and network, HTTP and other errors are handled differently.
 */
package net.sydalor.android.network

import com.welredor.android.common.isClientError
import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Flowable
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class RetryWhenFunction(
    private val retryCounter: Ref.IntRef,
    private val errorHandler: NetworkErrorHandlerImpl
) : (Flowable<Throwable>) -> Flowable<Any> {
    override fun invoke(retryStream: Flowable<Throwable>): Flowable<Any> = retryStream.switchMap { throwable ->
        // Give up after three retries
        if (retryCounter.element >= 3) {
            Flowable.error(throwable)
        } else {
            // The count goes up before the delay is looked up, so errors 1 to 3 wait
            // retryTimeInMilliseconds(1) to (3) and the fourth error propagates.
            retryCounter.element++
            val timeLeft = errorHandler.retryTimeInMilliseconds(retryCounter.element)

            when (throwable) {
                is IOException -> Flowable.timer(timeLeft, TimeUnit.MILLISECONDS)
                    .switchMap(ConnectivityRestoredFunction(errorHandler))
                is HttpException -> {
                    if (throwable.code().isClientError()) {
                        // Client errors are not retried
                        Flowable.error(throwable)
                    } else {
                        // HTTP codes not classed as client errors retry after the delay alone,
                        // without the ConnectivityRestoredFunction step used for IOException.
                        Flowable.timer(timeLeft, TimeUnit.MILLISECONDS)
                    }
                }
                else -> Flowable.error(throwable)
            }
        }
    }
}
