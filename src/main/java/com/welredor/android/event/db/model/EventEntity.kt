package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row of the events table: a tracked event with its user, session and visit, the segments the
 * user was in, its properties and its publishing state (welredorId, e.g. "UNPUBLISHED").
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String?,
    val name: String?,
    val time: Date?,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<String>,
    val properties: Map<String, Any>?,
    val welredorId: String?,
)
