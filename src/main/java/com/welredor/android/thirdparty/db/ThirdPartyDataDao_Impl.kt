/*
 * Implements the usage DAO with SQL run on connections of the database. Every write blocks the
 * caller on the writer connection and then signals changes, and getUsages turns each signal into a
 * fresh blocking read. getLatestUsage is answered from that stream rather than by its own query.
 */
package com.welredor.android.thirdparty.db

import androidx.room.RoomDatabase
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import androidx.sqlite.SQLiteConnection
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.runBlocking
import net.sydalor.android.callbacks2.DeferredDbAction
import net.sydalor.android.dispatch6.LambdaRouter
import org.json.JSONObject

/** Room access to the tpd_usage table of database [a]; each change makes [getUsages] emit the table again. */
class ThirdPartyDataDao_Impl(@JvmField val a: RoomDatabase) : ThirdPartyDataDao {
    /**
     * Starts with a value, so each new getUsages subscriber reads the table at once; later signals
     * come from writes.
     */
    private val changes = BehaviorProcessor.createDefault(Unit)

    /**
     * The read runs on the thread that signalled changes, so after a write it also blocks that
     * writer's thread.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getUsages(): Flowable<List<ThirdPartyDataUsageEntity>> =
        changes.map { runBlocking { a.useConnection(false) { LambdaRouter(8)(it) as List<ThirdPartyDataUsageEntity> } } }

    /**
     * An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid; any other id, such as
     * 7, is inserted as given.
     */
    override fun insertUsage(usage: ThirdPartyDataUsageEntity) = write { connection ->
        connection.prepare("INSERT INTO `tpd_usage` (`id`,`time`,`userId`,`tpdSegments`) VALUES (nullif(?, 0),?,?,?)").use { statement ->
            statement.bindLong(1, usage.id)
            // Null fields are bound as SQL NULL; time is stored as epoch milliseconds and segments
            // as JSON object text.
            usage.time?.let { statement.bindLong(2, it.time) } ?: statement.bindNull(2)
            usage.userId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            usage.tpdSegments?.let { statement.bindText(4, JSONObject(it).toString()) } ?: statement.bindNull(4)
            statement.step()
        }
    }

    override fun deleteUsage(usage: ThirdPartyDataUsageEntity) = write { connection ->
        connection.prepare("DELETE FROM `tpd_usage` WHERE `id` = ?").use { it.bindLong(1, usage.id); it.step() }
    }

    override fun deleteAllUsages() = write { LambdaRouter(6)(it) }

    /**
     * Blocks for the current list and takes its last row whose userId equals the argument; a null
     * argument matches rows with a null userId.
     */
    override fun getLatestUsage(userId: String?): ThirdPartyDataUsageEntity? =
        getUsages().blockingFirst().lastOrNull { it.userId == userId }

    /**
     * Deletes every row outside the newest limit by time: with 5 rows and limit 3, the 2 oldest
     * go. In SQLite a negative limit means no bound.
     */
    override fun trimUsages(limit: Int) = write { connection ->
        connection.prepare("DELETE FROM tpd_usage WHERE id NOT IN (SELECT id FROM tpd_usage ORDER BY time DESC LIMIT ?)").use { statement ->
            statement.bindLong(1, limit.toLong())
            statement.step()
        }
    }

    /**
     * Signals changes after every call, whether or not a row was stored.
     */
    override fun insertUsageIfChanged(limit: Int, usage: ThirdPartyDataUsageEntity): Boolean =
        (DeferredDbAction(this, limit, usage, 5)(null) as Boolean).also { changes.onNext(Unit) }

    private fun write(block: (SQLiteConnection) -> Any?) {
        runBlocking { a.useConnection(true) { block(it) } }
        changes.onNext(Unit)
    }

    companion object {
        /**
         * ThirdPartyDataDao.insertUsageIfChanged, in one transaction: stores [usage] unless the
         * user's latest stored usage (none: no segments) has the same segments, then keeps only the newest [limit]
         * usages; returns whether [usage] was stored.
         */
        @JvmStatic
        fun a(limit: Int, dao: ThirdPartyDataDao_Impl, usage: ThirdPartyDataUsageEntity): Boolean = runBlocking {
            // The lookup, insert and trim share one writer connection; this function does not
            // signal changes itself.
            dao.a.useConnection(true) { connection ->
                val latestSegments = connection.prepare("SELECT tpdSegments FROM tpd_usage WHERE userId = ? ORDER BY time DESC LIMIT 1").use { statement ->
                    usage.userId?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
                    if (statement.step() && !statement.isNull(0)) MapStringToAnyConverter.fromFlattenedMap(statement.getText(0)) else null
                }
                // No row or a NULL column counts as an empty map, so a usage with empty segments
                // for a user with no rows is not stored.
                if ((latestSegments ?: emptyMap<String, Any?>()) == usage.tpdSegments) return@useConnection false
                connection.prepare("INSERT INTO `tpd_usage` (`id`,`time`,`userId`,`tpdSegments`) VALUES (nullif(?, 0),?,?,?)").use { statement ->
                    statement.bindLong(1, usage.id)
                    usage.time?.let { statement.bindLong(2, it.time) } ?: statement.bindNull(2)
                    usage.userId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                    usage.tpdSegments?.let { statement.bindText(4, JSONObject(it).toString()) } ?: statement.bindNull(4)
                    statement.step()
                }
                connection.prepare("DELETE FROM tpd_usage WHERE id NOT IN (SELECT id FROM tpd_usage ORDER BY time DESC LIMIT ?)").use { statement ->
                    statement.bindLong(1, limit.toLong())
                    statement.step()
                }
                true
            }
        }
    }
}
