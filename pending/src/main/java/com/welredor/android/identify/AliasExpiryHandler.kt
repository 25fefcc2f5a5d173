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
    /**
     * switchMap drops the pending timer whenever a different alias list arrives, and the schedule
     * is rebuilt from that list.
     */
    fun run(): Completable =
        dao.aliases()
            .distinctUntilChanged()
            .switchMap { aliases ->
                val now = currentTimeFunc()

                val expiredAliases = aliases.mapNotNull {
                    if (it.expiresAt < now) Pair(it.alias, it.stateSyncId)
                    else null
                }

                // An alias expiring exactly at now counts as the next expiry rather than as
                // expired, so it gives a 0 ms timer.
                val nextExpiry = aliases.map { it.expiresAt }
                    .filterNot { it < now }
                    .minOrNull()

                // With no future expiry, a single Unit is emitted, which is only logged, and
                // nothing is scheduled.
                if (nextExpiry == null) Flowable.just(Unit)
                else {
                    // For example, with now 1000 and nearest expiry 1500, the already-expired
                    // aliases are emptied after 500 ms. The inner stream then completes with no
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
