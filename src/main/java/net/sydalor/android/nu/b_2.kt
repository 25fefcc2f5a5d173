package net.sydalor.android.nu

import android.content.BroadcastReceiver
import android.content.Context
import com.welredor.android.network.NetworkConnectivityProviderImpl
import io.reactivex.functions.Cancellable

/** Unregisters the connectivity [receiver] of [provider] from [context] when its stream is disposed. */
class b_2(
    private val context: Context,
    private val receiver: BroadcastReceiver,
    private val provider: NetworkConnectivityProviderImpl,
) : Cancellable {
    override fun cancel() = context.unregisterReceiver(receiver)
}
