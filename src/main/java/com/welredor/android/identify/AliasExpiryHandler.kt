package com.welredor.android.identify

import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class AliasExpiryHandler @Inject constructor(
    private val dao: AliasDao,
    private val logger: Logger,
    private val currentTimeFunc: () -> Long
) {
    val a get() = dao
    val b get() = logger
    val c get() = currentTimeFunc

    /**
     * switchMap drops the pending timer whenever a different alias list arrives, and the schedule
     * is rebuilt from that list.
     */
    fun run(): Completable =
        dao.aliases()
            .distinctUntilChanged()
            .switchMap { aliases ->
                val now = currentTimeFunc()

                // The aliases expiring first: expired once the timer below fires. Deleting them
                // changes the list, which schedules the next expiry.
                val expiredAliases = aliases.mapNotNull {
                    if (it.expiresAt <= aliases.minOf { alias -> alias.expiresAt }) Pair(it.alias, it.stateSyncId)
                    else null
                }

                // The earliest expiry, even one already passed: an expiry at or before now gives
                // a 0 ms timer, so already-expired aliases are deleted at once.
                val nextExpiry = aliases.map { it.expiresAt }
                    .minOrNull()

                // With no aliases, a single Unit is emitted, which is only logged, and nothing is
                // scheduled.
                if (nextExpiry == null) Flowable.just(Unit)
                else {
                    // For example, with now 1000 and nearest expiry 1500, the aliases expiring at
                    // 1500 are emptied after 500 ms. The inner stream then completes with no
                    // items.
                    Flowable.timer(nextExpiry - now, TimeUnit.MILLISECONDS)
                        .concatMapCompletable { Completable.fromAction { dao.empty(expiredAliases) } }
                        .andThen(Flowable.empty<Unit>())
                }
            }
            .doOnNext { logger.i { "Check for alias expiration" } }
            .doOnError { logger.e(it) { "Cannot continue to check if aliases are expired" } }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
}
