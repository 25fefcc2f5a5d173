package com.welredor.android.identify.db.model

import androidx.room.Entity
import java.util.Date

/** One row of the aliases table: an identity alias with its priority and expiry. */
@Entity(tableName = "aliases")
data class AliasEntity(
    val tag: String?,
    val name: String?,
    val priority: Int?,
    val expiry: Date?,
) {
    /** The alias itself (its name) and the state-sync id (tag) it is kept under. */
    val alias: String? get() = name
    val stateSyncId: String? get() = tag

    /** The expiry in epoch milliseconds; an alias without expiry counts as never expiring. */
    val expiresAt: Long get() = expiry?.time ?: Long.MAX_VALUE
}
