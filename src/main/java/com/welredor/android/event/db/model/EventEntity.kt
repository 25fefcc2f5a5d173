package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welredor.android.engine.model.Event
import java.util.Date

/**
 * A row of the events table: one tracked event, with the server's id for it once published
 * ("UNPUBLISHED" before, "INVALID" when the server refused it).
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val userId: String?,
    val name: String?,
    val time: Date?,
    val sessionId: String?,
    val visitId: String?,
    val segments: List<String>,
    val properties: Map<String, Any>?,
    val welredorId: String?,
)

/** The event as the state-sync engine reads it. */
fun EventEntity.mapToEvent(): Event =
    Event(
        name = name,
        time = time,
        sessionId = sessionId,
        visitId = visitId,
        segments = segments,
        properties = properties.orEmpty(),
    )
