package com.welredor.android.thirdparty.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** One row of the tpd_usage table: third-party data segments used for a user at a time. */
@Entity(tableName = "tpd_usage")
data class ThirdPartyDataUsageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val time: Date?,
    val userId: String?,
    val tpdSegments: Map<*, *>?,
)
