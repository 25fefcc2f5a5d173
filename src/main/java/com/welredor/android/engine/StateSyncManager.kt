package com.welredor.android.engine

import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl

/**
 * Keeps the state-sync engine in step with the user, the session and the events; its inputs are
 * the third-party data of [j], the lookalike data of [i] and the connectivity of [p].
 */
class StateSyncManager(
    @JvmField val j: ThirdPartyDataProviderImpl,
    @JvmField val i: LookalikeDataProviderImpl,
    @JvmField val p: NetworkConnectivityProvider,
) {
    companion object
}
