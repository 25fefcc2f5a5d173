package com.welredor.android.identify

import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Identifies the user's aliases and keeps each alias's outcome: synced, or failed with the HTTP
 * status code of the failed call (null when it was not an HTTP error). [identifyApi] is the identify
 * API and [networkErrorHandler] handles its network errors, [userIdStorage] keeps the user id that
 * identifying gives, [logger] logs, and the per-alias updates run in [scope].
 */
class AliasPublisher(
    @JvmField val identifyApi: IdentifyApi,
    @JvmField val userIdStorage: UserIdStorage,
    @JvmField val networkErrorHandler: NetworkErrorHandler,
    @JvmField val logger: Logger,
    @JvmField val scope: CoroutineScope,
) {
    /** The outcome of publishing one alias. */
    sealed class SyncState {
        object Synced : SyncState()

        data class Failed(val statusCode: Int?, val error: Throwable) : SyncState()
    }

    private val states = ConcurrentHashMap<AliasIdentity, SyncState>()

    /** Each identified alias's outcome. */
    val syncStates: Map<AliasIdentity, SyncState> get() = states

    suspend fun updateAliasSynced(alias: AliasIdentity) {
        states[alias] = SyncState.Synced
    }

    suspend fun updateAliasFailed(alias: AliasIdentity, statusCode: Int?, error: Throwable) {
        states[alias] = SyncState.Failed(statusCode, error)
    }
}
