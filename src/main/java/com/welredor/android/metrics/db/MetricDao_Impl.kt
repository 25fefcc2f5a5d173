/*
 * Reads and writes metrics and their contexts in a Room database, blocking on a connection of [a]
 * through runBlocking so callers get plain values, or a Single that does the blocking read when
 * subscribed. A metric row keeps its dimensions as JSON object text and its time as epoch
 * milliseconds; bindColumns writes that shape and getMetricsWithContext reads it back. A context
 * gets its generated id from last_insert_rowid on the connection that inserted it, and delete
 * removes a context only once no metric row refers to it.
 */
package com.welredor.android.metrics.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.android.metrics.db.model.MetricEntity
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.runBlocking
import net.sydalor.android.callbacks2.SwitchedLambda
import net.sydalor.android.tracking.SwitchDispatchFunction
import org.json.JSONObject

/** Room access to the metrics table: [b] inserts metrics, [d] updates them by id. */
class MetricDao_Impl(@JvmField val a: RoomDatabase) : MetricDao() {
    @JvmField
    val b: EntityInsertAdapter<MetricEntity> = object : EntityInsertAdapter<MetricEntity>() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a MetricEntity(0,
        // ...) becomes a new row, while a nonzero id replaces the row that has it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `metrics` (`id`,`contextId`,`name`,`value`,`dimensions`,`time`) " +
                "VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MetricEntity) {
            statement.bindLong(1, entity.id)
            // The id takes parameter 1, so the other columns start at 2.
            bindColumns(statement, entity, 2)
        }
    }

    @JvmField
    val d: EntityDeleteOrUpdateAdapter<MetricEntity> = object : EntityDeleteOrUpdateAdapter<MetricEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `metrics` SET `contextId` = ?,`name` = ?,`value` = ?,`dimensions` = ?,`time` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: MetricEntity) {
            // The SET values take parameters 1 to 5 and the WHERE id comes last, at 6.
            bindColumns(statement, entity, 1)
            statement.bindLong(6, entity.id)
        }
    }

    override fun getMetricsWithContext(contextId: Long): Single<List<MetricEntity>> = Single.fromCallable {
        runBlocking {
            a.useConnection(false) { connection ->
                connection.prepare("SELECT * FROM metrics WHERE contextId = ?").use { stmt ->
                    stmt.bindLong(1, contextId)
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val context = getColumnIndexOrThrow(stmt, "contextId")
                    val name = getColumnIndexOrThrow(stmt, "name")
                    val value = getColumnIndexOrThrow(stmt, "value")
                    val dimensions = getColumnIndexOrThrow(stmt, "dimensions")
                    val time = getColumnIndexOrThrow(stmt, "time")
                    val rows = ArrayList<MetricEntity>()
                    while (stmt.step()) {
                        // A dimensions text that is not a JSON object throws here and fails the
                        // Single; getString turns each value into a string.
                        val json = JSONObject(stmt.getText(dimensions))
                        rows += MetricEntity(
                            stmt.getLong(id),
                            stmt.getLong(context),
                            stmt.getText(name),
                            stmt.getDouble(value),
                            json.keys().asSequence().associateWith { json.getString(it) },
                            Date(stmt.getLong(time)),
                        )
                    }
                    rows
                }
            }
        }
    }

    override fun delete(context: MetricContextEntity, metrics: List<MetricEntity>) {
        runBlocking {
            a.useConnection(true) { connection ->
                for (metric in metrics) {
                    // One statement per metric; an empty list deletes no metric and goes straight
                    // to the context.
                    connection.prepare("DELETE FROM metrics WHERE id = ?").use { it.bindLong(1, metric.id); it.step() }
                }
                // Metrics of the context that are not in the list keep it alive: deleting 3 of its
                // 5 metrics leaves the context row in place.
                connection.prepare(
                    "DELETE FROM metric_contexts WHERE id = ? AND NOT EXISTS (SELECT 1 FROM metrics WHERE contextId = ?)"
                ).use {
                    it.bindLong(1, context.id)
                    it.bindLong(2, context.id)
                    it.step()
                }
            }
        }
    }

    override fun contexts(): List<MetricContextEntity> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        a.useConnection(false) { SwitchDispatchFunction(21)(it) as List<MetricContextEntity> }
    }

    override fun insertContext(context: MetricContextEntity): Long = runBlocking {
        a.useConnection(true) { connection ->
            connection.prepare("INSERT INTO metric_contexts (eventCount, segmentCount, referrer) VALUES (?,?,?)").use {
                it.bindLong(1, context.eventCount.toLong())
                it.bindLong(2, context.segmentCount.toLong())
                // A null referrer is stored as SQL NULL.
                context.referrer?.let { referrer -> it.bindText(3, referrer) } ?: it.bindNull(3)
                it.step()
            }
            // last_insert_rowid belongs to the connection, so it must run on the one that did the
            // insert; the id it returns becomes the context's id in MetricTrackerImpl.
            connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
        }
    }

    override fun updateContext(context: MetricContextEntity) = runBlocking {
        a.useConnection(true) { connection ->
            connection.prepare("UPDATE metric_contexts SET eventCount = ?, segmentCount = ? WHERE id = ?").use {
                it.bindLong(1, context.eventCount.toLong())
                it.bindLong(2, context.segmentCount.toLong())
                it.bindLong(3, context.id)
                it.step()
            }
            Unit
        }
    }

    override fun insertMetric(metric: MetricEntity): Long = runBlocking {
        a.useConnection(true) { SwitchedLambda(24, this@MetricDao_Impl, metric)(it) as Long }
    }

    /**
     * [first] is the parameter index of contextId, and name, value, dimensions and time follow it.
     * With first = 2 (insert), time lands at 6; with first = 1 (update), time lands at 5.
     */
    private fun bindColumns(statement: SQLiteStatement, entity: MetricEntity, first: Int) {
        statement.bindLong(first, entity.contextId)
        statement.bindText(first + 1, entity.name)
        statement.bindDouble(first + 2, entity.value)
        statement.bindText(first + 3, JSONObject(entity.dimensions).toString())
        statement.bindLong(first + 4, entity.time.time)
    }

    companion object {
        /** The body of [delete] that runs inside its transaction on [dao]. */
        @JvmStatic
        fun a(dao: MetricDao_Impl, context: MetricContextEntity, metrics: List<MetricEntity>) {
            dao.delete(context, metrics)
        }
    }
}
