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
)
