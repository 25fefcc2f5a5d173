package net.sydalor.android.network

import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** After a retry's wait: emits once the device is connected (at once when it already is). */
internal class ConnectivityRestoredFunction(private val errorHandler: NetworkErrorHandlerImpl) : (Long) -> Flowable<Any> {
    override fun invoke(waited: Long): Flowable<Any> =
        errorHandler.connectivityProvider.observable
            .filter { it == NetworkConnectivityProvider.Status.CONNECTED }
            .take(1)
            .map<Any> { it }
            .toFlowable(BackpressureStrategy.LATEST)
}
