/*
 * Implements EventDao against Room's connection API. Each method runs its SQL inside runBlocking,
 * so every call blocks its thread until the database answers. New rows and updates both go through
 * the insert adapter b, whose INSERT OR REPLACE adds rows or overwrites them by id. The two
 * observed queries run again whenever the events table changes. processedEventsForUser reads the
 * rows once per subscription and maps their columns back through the room converters.
 */
package com.welredor.android.event.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking
import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.callbacks2.WelredorEventUpdater
import net.sydalor.android.functions.DispatchFunction
import org.json.JSONArray
import org.json.JSONObject

/** Room access to the events table; [b] inserts events (a new id each when id is 0); [c] trims it; [a] does both. */
class EventDao_Impl(@JvmField val a: RoomDatabase) : EventDao {
    /**
     * One adapter serves both insert and updateEvents, so any change to its SQL or bindings
     * affects both.
     */
    @JvmField
    val b: EntityInsertAdapter<EventEntity> = object : EntityInsertAdapter<EventEntity>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; any other id
        // replaces the row that already has it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `events` (`id`,`userId`,`name`,`time`,`sessionId`,`visitId`,`segments`," +
                "`properties`,`welredorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: EventEntity) {
            statement.bindLong(1, entity.id)
            entity.userId?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.name?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.time?.let { statement.bindLong(4, it.time) } ?: statement.bindNull(4)
            entity.sessionId?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
            entity.visitId?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            // segments is non-null, so it always binds, as JSON array text such as ["a","b"]; an
            // empty list binds "[]".
            statement.bindText(7, JSONArray(entity.segments).toString())
            // A null map binds NULL rather than "{}".
            entity.properties?.let { statement.bindText(8, JSONObject(it).toString()) } ?: statement.bindNull(8)
            entity.welredorId?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        }
    }

    /** Keeps only the [limit] newest events. */
    override fun limitEvents(limit: Int) = c(this, limit)

    /**
     * Returns the row ids in the order of events; an id of 0 yields the newly assigned rowid.
     */
    override fun insert(vararg events: EventEntity): List<Long> =
        runBlocking { a.useConnection(false) { connection -> b.insertAndReturnIdsList(connection, events) } }

    /** Stores [events], then trims the table to the [limit] newest (no trim when null). */
    override fun insertEvents(limit: Int?, vararg events: EventEntity): List<Long> =
        if (limit == null) insert(*events) else a(this, limit, arrayOf(*events))

    override fun setWelredorIdAndTime(id: Long, time: Date?, welredorId: String) {
        runBlocking { a.useConnection(true) { connection -> WelredorEventUpdater(welredorId, time, id, 0)(connection) } }
    }

    /** Writes [events] over their rows (same ids), in one transaction. */
    override fun updateEvents(events: List<EventEntity>) {
        if (events.isEmpty()) return
        // As stored ids are nonzero, INSERT OR REPLACE overwrites the row with the same id. A row
        // deleted meanwhile is inserted again rather than skipped, and an entity with id 0 becomes
        // a new row.
        runBlocking { a.useConnection(true) { connection -> b.insertAndReturnIdsList(connection, events.toTypedArray()) } }
    }

    override fun clearEventsOfUser(userId: String) {
        runBlocking {
            a.useConnection(true) { connection ->
                connection.prepare("DELETE FROM events WHERE userId = ?").use { statement ->
                    statement.bindText(1, userId)
                    statement.step()
                }
            }
        }
    }

    // Collected on the io threads: the re-query after a write must not run inside the writer's call.
    override fun unprocessedEvents(): Flowable<List<EventEntity>> =
        FlowUtil.createFlow<List<EventEntity>>(a, false, arrayOf("events"), DispatchFunction(17)).asFlowable(Dispatchers.IO)

    /**
     * Like unprocessedEvents, this re-queries on any change to the events table, not only on
     * changes to unpublished rows.
     */
    override fun unpublishedEvents(): Flowable<List<EventEntity>> =
        FlowUtil.createFlow<List<EventEntity>>(a, false, arrayOf("events"), DispatchFunction(15)).asFlowable(Dispatchers.IO)

    /** Read on subscription, so each subscriber gets the rows as they are then. */
    override fun processedEventsForUser(userId: String): Single<List<EventEntity>> = Single.fromCallable {
        runBlocking {
            a.useConnection(true) { connection ->
                connection.prepare("SELECT * FROM events WHERE userId = ? ORDER BY time ASC").use { statement ->
                    statement.bindText(1, userId)
                    val column = { name: String -> getColumnIndexOrThrow(statement, name) }
                    val text = { index: Int -> if (statement.isNull(index)) null else statement.getText(index) }
                    // Indexes are looked up by name once, before the loop, so the mapping does not
                    // rely on the table's column order; a missing column throws.
                    val (id, user, name, time) = listOf("id", "userId", "name", "time").map(column)
                    val (sessionId, visitId, segments, properties) = listOf("sessionId", "visitId", "segments", "properties").map(column)
                    val welredorId = column("welredorId")
                    val events = ArrayList<EventEntity>()
                    // step() returns false after the last row, so a user with no rows gets an
                    // empty list.
                    while (statement.step()) {
                        // The arguments are positional and must follow EventEntity's field order:
                        // id, userId, name, time, sessionId, visitId, segments, properties,
                        // welredorId.
                        events += EventEntity(
                            statement.getLong(id), text(user), text(name),
                            DateConverter.fromTimestamp(if (statement.isNull(time)) null else statement.getLong(time)),
                            text(sessionId), text(visitId), ListStringConverter.toList(text(segments)),
                            MapStringToAnyConverter.fromFlattenedMap(text(properties)), text(welredorId),
                        )
                    }
                    events
                }
            }
        }
    }

    /**
     * The helpers take the dao explicitly. In a, the trim is a separate connection call made after
     * the insert has returned.
     */
    companion object {
        private const val TABLE = "events"

        /** EventDao.insertEvents: stores [events], then keeps only the [limit] newest; returns their row ids. */
        @JvmStatic
        fun a(dao: EventDao_Impl, limit: Int, events: Array<EventEntity>): List<Long> =
            runBlocking { dao.a.useConnection(false) { connection -> dao.b.insertAndReturnIdsList(connection, events) } }
                .also { c(dao, limit) }

        /** EventDao.limitEvents: keeps only the [limit] newest events of [dao]'s database. */
        @JvmStatic
        fun c(dao: EventDao_Impl, limit: Int) {
            // Deletes every row outside the limit newest by time. For example, 120 rows with a
            // limit of 100 lose the 20 oldest. Rows with a null time sort last and go first. A
            // limit of 0 empties the table, while a negative limit (no limit to SQLite) keeps
            // every row.
            runBlocking {
                dao.a.useConnection(true) { connection ->
                    connection.prepare(
                        "DELETE FROM events WHERE id NOT IN (SELECT id FROM events ORDER BY time DESC LIMIT ?)"
                    ).use { statement ->
                        statement.bindLong(1, limit.toLong())
                        statement.step()
                    }
                }
            }
        }
    }
}
