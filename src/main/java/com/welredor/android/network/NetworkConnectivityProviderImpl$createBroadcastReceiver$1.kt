package com.welredor.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.ObservableEmitter

/**
 * The receiver that [provider] registers for connectivity changes: each change hands [emitter]
 * the connection state of [provider]'s context, unless the subscriber has disposed.
 */
class `NetworkConnectivityProviderImpl$createBroadcastReceiver$1`(
    private val provider: NetworkConnectivityProviderImpl,
    private val emitter: ObservableEmitter<Any>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        c++
        if (!emitter.isDisposed) emitter.onNext(NetworkConnectivityProviderImpl.statusOf(provider.context))
    }

    companion object {
        /** How many connectivity changes the receivers have been told of. */
        @JvmField
        var c: Int = 0
    }
}
