package com.welredor.android.event.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.converters.ListStringConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import io.reactivex.Flowable
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking
import com.welredor.android.event.db.model.EventEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Room access to the events table; [b] inserts events (a new id each when id is 0, over the row of
 * the same id otherwise); [c] trims it; [a] does both. Its queries of events emit again whenever
 * the table changes.
 */
class EventDao_Impl(@JvmField val a: RoomDatabase) : EventDao {
    @JvmField
    val b: EntityInsertAdapter<EventEntity> = object : EntityInsertAdapter<EventEntity>() {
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
            statement.bindText(7, JSONArray(entity.segments).toString())
            entity.properties?.let { statement.bindText(8, JSONObject(it).toString()) } ?: statement.bindNull(8)
            entity.welredorId?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        }
    }

    /** Keeps only the [limit] newest events. */
    override fun limitEvents(limit: Int) = c(this, limit)

    override fun insert(vararg events: EventEntity): List<Long> =
        runBlocking { a.useConnection(false) { connection -> b.insertAndReturnIdsList(connection, events) } }

    /** The insert replaces the row of each event's id. */
    override fun updateEvents(events: List<EventEntity>) {
        runBlocking { a.useConnection(true) { connection -> events.forEach { b.insert(connection, it) } } }
    }

    override fun setWelredorIdAndTime(id: Long, time: Date?, welredorId: String) =
        write("UPDATE events SET welredorId = ?, time = ? WHERE id = ?") {
            bindText(1, welredorId)
            time?.let { bindLong(2, it.time) } ?: bindNull(2)
            bindLong(3, id)
        }

    override fun clearEventsOfUser(userId: String) = write("DELETE FROM events WHERE userId = ?") { bindText(1, userId) }

    override fun unprocessedEvents(): Flowable<List<EventEntity>> =
        observe("SELECT * FROM events WHERE userId is NULL ORDER BY time ASC")

    override fun unpublishedEvents(): Flowable<List<EventEntity>> =
        observe("SELECT * FROM events WHERE welredorId = 'UNPUBLISHED' AND userId is not NULL ORDER BY time ASC")

    private fun write(sql: String, bind: SQLiteStatement.() -> Unit) {
        runBlocking { a.useConnection(false) { connection -> connection.prepare(sql).use { it.bind(); it.step() } } }
    }

    /** The rows of [sql] now, then again after each change of the events table. */
    private fun observe(sql: String): Flowable<List<EventEntity>> =
        a.invalidatedTables.onSubscription { emit(setOf(TABLE)) }
            .filter { TABLE in it }
            .map { query(sql) }
            .asFlowable(Dispatchers.IO)

    private suspend fun query(sql: String): List<EventEntity> =
        a.useConnection(false) { connection ->
            connection.prepare(sql).use { row ->
                buildList {
                    while (row.step()) {
                        add(
                            EventEntity(
                                id = row.getLong(0),
                                userId = row.textOrNull(1),
                                name = row.textOrNull(2),
                                time = if (row.isNull(3)) null else Date(row.getLong(3)),
                                sessionId = row.textOrNull(4),
                                visitId = row.textOrNull(5),
                                segments = ListStringConverter.toList(row.textOrNull(6)),
                                properties = MapStringToAnyConverter.fromFlattenedMap(row.textOrNull(7)),
                                welredorId = row.textOrNull(8),
                            )
                        )
                    }
                }
            }
        }

    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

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
