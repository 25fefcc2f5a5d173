package com.welredor.android.identify

import arrow.core.Option
import arrow.core.Some
import com.welredor.android.identify.db.model.AliasEntity
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/** Stores the user's aliases, one per tag. */
class AliasStorageImpl : AliasStorage {
    private val aliases = ConcurrentHashMap<String, AliasEntity>()

    override fun associateIdentity(identity: Option<String>, tag: String, priority: Int?, expiry: Date?) {
        if (identity is Some) aliases[tag] = AliasEntity(tag, identity.value, priority, expiry) else aliases.remove(tag)
    }

    /** Outcome of storing a set of aliases. */
    sealed class InsertAliasResult {
        object Success : InsertAliasResult()

        /** The alias was past its expiry, so it was not stored. */
        object Expired : InsertAliasResult()
    }
}
