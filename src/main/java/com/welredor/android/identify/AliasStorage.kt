package com.welredor.android.identify

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.internal.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.functions.DispatchFunction
import net.sydalor.android.identity.ExpiredAliasCallable

/**
 * Stores the identities the app gives the SDK, one alias per tag, in [dao]; after each change the
 * stored aliases, ranked by priority, are identified through [publisher]. Aliases are deleted once
 * their expiry (by [currentTimeFunc]) passes. The work runs in [scope]; its errors go to
 * [errorReporter].
 */
class AliasStorage(
    private val dao: AliasDao,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val publisher: AliasPublisher,
    private val scope: CoroutineScope,
    private val currentTimeFunc: () -> Long,
) {
    private val mutex = Mutex()

    init {
        scope.launch {
            try {
                AliasExpiryHandler(dao, logger, currentTimeFunc).run().await()
            } catch (e: Exception) {
                errorReporter.report("Error expiring aliases", e)
            }
        }
    }

    /** Stores [identity] under [tag] (None removes it), with its priority and expiry, then identifies the aliases. */
    fun associateIdentity(identity: Option<String>, tag: String, priority: Int?, expiry: Date?) {
        scope.launch {
            try {
                mutex.withLock {
                    if (store(identity, tag, priority, expiry) == AliasStorageImpl.InsertAliasResult.Success) publish()
                }
            } catch (e: Exception) {
                errorReporter.report("Error associating identity $tag", e)
            }
        }
    }

    /** An alias already past its expiry is not stored. */
    private fun store(identity: Option<String>, tag: String, priority: Int?, expiry: Date?): AliasStorageImpl.InsertAliasResult {
        if (expiry != null && expiry.time <= currentTimeFunc()) {
            logger.i { "Alias $tag has expired" }
            return ExpiredAliasCallable().call() as AliasStorageImpl.InsertAliasResult
        }
        return when (identity) {
            is Some -> {
                val aliases = listOf(AliasEntity(tag, identity.value, priority, expiry))
                dao.insertAliases(aliases.toTypedArray())
                DispatchFunction(24)(aliases) as AliasStorageImpl.InsertAliasResult
            }
            None -> {
                dao.deleteTag(tag)
                AliasStorageImpl.InsertAliasResult.Success
            }
        }
    }

    /** Identifies the stored aliases (if any), after any change that is being stored. */
    fun publishAliases(): Completable = rxCompletable { mutex.withLock { publish() } }

    private suspend fun publish() {
        @Suppress("UNCHECKED_CAST")
        val aliases = DispatchFunction(22)(dao.aliases().blockingFirst()) as List<AliasIdentity>
        if (aliases.isNotEmpty()) (MultiCaseLambda(publisher, 5)(aliases) as Completable).await()
    }
}
