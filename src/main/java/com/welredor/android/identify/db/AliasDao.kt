package com.welredor.android.identify.db

import com.welredor.android.identify.db.model.AliasEntity
import io.reactivex.Flowable

/** Queries of the aliases table. */
interface AliasDao {
    /** Every alias, emitted again whenever the table changes. */
    fun aliases(): Flowable<List<AliasEntity>>

    /** Deletes the aliases given as (alias, state-sync id) pairs. */
    fun empty(aliases: List<Pair<String?, String?>>)

    /** Stores [aliases], each replacing the alias of its tag. */
    fun insertAliases(aliases: Array<AliasEntity>)

    /** Deletes the alias of [tag]. */
    fun deleteTag(tag: String)

    /**
     * Deletes the aliases that expire at [expiresAt] and returns their names, for the log of the
     * expiry.
     */
    fun deleteAliasesExpiringAt(expiresAt: Long): List<String> {
        val expired = aliases().blockingFirst().filter { it.expiresAt == expiresAt }
        empty(expired.map { Pair(it.alias, it.stateSyncId) })
        return expired.mapNotNull { it.alias }
    }
}
