package com.welredor.android.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

/** The events table. */
@Dao
interface EventDao {
    @Insert
    fun insert(vararg events: EventEntity): List<Long>

    /** Keeps only the [limit] newest events. */
    @Query("DELETE FROM events WHERE id NOT IN (SELECT id FROM events ORDER BY time DESC LIMIT :limit)")
    fun limitEvents(limit: Int)

    /** Stores [events], then trims the table to the [limit] newest events (no trim when null); returns their row ids. */
    @Transaction
    fun insertEvents(limit: Int?, vararg events: EventEntity): List<Long> =
        insert(*events).also { limit?.let(::limitEvents) }

    @Query("UPDATE events SET welredorId = :welredorId, time = :time WHERE id = :id")
    fun setWelredorIdAndTime(id: Long, time: Date?, welredorId: String)

    /** Stores [events] over their rows (the same ids). */
    @Update
    fun updateEvents(events: List<EventEntity>)

    @Query("DELETE FROM events WHERE userId = :userId")
    fun clearEventsOfUser(userId: String)

    /** The events not yet given their user and session, oldest first, each time the table changes. */
    @Query("SELECT * FROM events WHERE userId is NULL ORDER BY time ASC")
    fun unprocessedEvents(): Flowable<List<EventEntity>>

    /** The events waiting to be published, oldest first, each time the table changes. */
    @Query("SELECT * FROM events WHERE welredorId = 'UNPUBLISHED' AND userId is not NULL ORDER BY time ASC")
    fun unpublishedEvents(): Flowable<List<EventEntity>>

    /** The events already processed for [userId], oldest first. */
    @Query("SELECT * FROM events WHERE userId = :userId ORDER BY time ASC")
    fun processedEventsForUser(userId: String): Single<List<EventEntity>>
}
