/*
 * Builds a retry trigger that waits until a jitter end time, then switches to an observable
 * created with a_2.
 */
package net.sydalor.android.network

import android.content.Context
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.pubmatic.sdk.common.cache.a_2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RetryDelayFunction(
    private val connectivityProvider: NetworkConnectivityProviderImpl,
    private val context: Context
) : (Long) -> Observable<*> {
    /**
     * Math.abs keeps the delay non-negative, so an end time 500 ms in the past also waits 500 ms.
     */
    override fun invoke(jitterEndTime: Long): Observable<*> = Observable.timer(
        Math.abs(jitterEndTime - connectivityProvider.currentTimeMillis()),
        TimeUnit.MILLISECONDS
    ).flatMap { Observable.create(a_2(25, connectivityProvider, context)) }
}
