package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** One row of the events table: a tracked event and its publishing state in welredorId. */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val userId: String?,
    val name: String,
    val time: Date,
    val sessionId: Int?,
    val visitId: String?,
    val segments: List<String>,
    val properties: Map<String, Any?>,
    val welredorId: String,
)
