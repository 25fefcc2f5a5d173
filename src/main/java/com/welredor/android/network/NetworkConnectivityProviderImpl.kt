package com.welredor.android.network

import android.content.Context
import android.net.ConnectivityManager
import com.welredor.android.internal.errorreporting.ErrorReporter
import io.reactivex.Observable

/**
 * [NetworkConnectivityProvider] that reads the connection state of [context] from the
 * system's ConnectivityManager; [errorReporter] reports errors of its stream.
 */
class NetworkConnectivityProviderImpl(
    @JvmField val errorReporter: ErrorReporter,
    @JvmField val context: Context,
) : NetworkConnectivityProvider {

    /** The connection state at subscription. */
    override val observable: Observable<NetworkConnectivityProvider.Status> =
        Observable.fromCallable { currentStatus() }

    private fun currentStatus(): NetworkConnectivityProvider.Status = getCurrentStatus(context)

    /** The connection state of [context] now. */
    fun getCurrentStatus(context: Context): NetworkConnectivityProvider.Status = statusOf(context)

    /** The current time in milliseconds, against which the wait until a publishing time is measured. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        /** The connection state of [context], read from the system's ConnectivityManager. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun statusOf(context: Context): NetworkConnectivityProvider.Status {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return if (manager?.activeNetworkInfo?.isConnected == true) {
                NetworkConnectivityProvider.Status.CONNECTED
            } else {
                NetworkConnectivityProvider.Status.NOT_CONNECTED
            }
        }
    }
}
