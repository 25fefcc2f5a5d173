package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welredor.android.engine.model.Event
import java.util.Date

/**
 * One row of the events table: a tracked event, its session and visit, the segments it counts
 * for, and in welredorId its publishing state ("UNPUBLISHED" until published).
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
    val properties: Map<String, Any?>?,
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

/** [eventEntity] as the state-sync engine reads it. */
@JvmName("mapEntityToEvent")
fun mapToEvent(eventEntity: EventEntity): Event = eventEntity.mapToEvent()
