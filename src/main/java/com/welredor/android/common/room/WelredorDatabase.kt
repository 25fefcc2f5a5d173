/*
 * Opens the SDK's SQLite database file through the Android driver, runs every CREATE statement of
 * TABLES on each open, and exposes one lazily built DAO per group of tables. Each DAO is made
 * once, on first request, over this database. clearAllTables empties the tables that TABLES lists
 * by name, so a table added to TABLES is both created and cleared.
 */
package com.welredor.android.common.room

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.welredor.android.event.db.EventDao_Impl
import com.welredor.android.identify.db.AliasDao_Impl
import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.metrics.db.MetricDao_Impl
import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl
import kotlinx.coroutines.runBlocking

/** The SDK's Room database (the file welredor.db of [context]): its tables are made when it is first opened. */
class WelredorDatabase(context: Context) : RoomDatabase({ open(context) }) {
    // Built on the first call of eventDao and reused afterwards; the other DAOs below follow the
    // same pattern.
    private val eventDao by lazy { EventDao_Impl(this) }

    fun eventDao(): EventDao_Impl = eventDao

    private val aliasDao by lazy { AliasDao_Impl(this) }

    fun aliasDao(): AliasDao_Impl = aliasDao

    private val metricDao by lazy { MetricDao_Impl(this) }

    fun metricDao(): MetricDao_Impl = metricDao

    private val errorDao by lazy { ErrorDao_Impl(this) }

    fun errorDao(): ErrorDao_Impl = errorDao

    private val thirdPartyDataDao by lazy { ThirdPartyDataDao_Impl(this) }

    fun thirdPartyDataDao(): ThirdPartyDataDao_Impl = thirdPartyDataDao

    /** Deletes every row of every table. */
    fun clearAllTables() {
        // runBlocking makes the calling thread wait until every delete finishes, so a call from
        // the main thread blocks it for that time.
        runBlocking {
            useConnection(true) { connection ->
                TABLES.keys.forEach { table -> connection.prepare("DELETE FROM `$table`").use { it.step() } }
            }
        }
    }

    // Private, so TABLES and open are reachable only from this class, including the lambda the
    // constructor passes to RoomDatabase.
    private companion object {
        /**
         * Maps each table name to its CREATE statement. IF NOT EXISTS lets open run every
         * statement on each start without failing on tables that already exist.
         */
        val TABLES = mapOf(
            "events" to "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`userId` TEXT, `name` TEXT, `time` INTEGER, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT NOT NULL, " +
                "`properties` TEXT, `welredorId` TEXT)",
            "aliases" to "CREATE TABLE IF NOT EXISTS `aliases` (`tag` TEXT PRIMARY KEY, `name` TEXT, `priority` INTEGER, " +
                "`expiry` INTEGER)",
            "metric_contexts" to "CREATE TABLE IF NOT EXISTS `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT)",
            "metrics" to "CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`contextId` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `dimensions` TEXT NOT NULL, " +
                "`time` INTEGER NOT NULL)",
            "errors" to "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`platform` TEXT NOT NULL, `sdkVersion` TEXT, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, " +
                "`timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, " +
                "`hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)",
            "tpd_usage" to "CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`time` INTEGER, `userId` TEXT, `tpdSegments` TEXT)",
        )

        /**
         * Creates the database's directory when it is missing, opens the file, then runs each
         * CREATE statement in map order before the connection is handed to Room.
         */
        fun open(context: Context): SQLiteConnection =
            AndroidSQLiteDriver().open(context.getDatabasePath("welredor.db").apply { parentFile?.mkdirs() }.path).also { connection ->
                TABLES.values.forEach { sql -> connection.prepare(sql).use { it.step() } }
            }
    }
}
