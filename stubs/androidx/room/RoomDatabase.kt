// Stand-in for Room's RoomDatabase (room-runtime is an AAR, not served here).
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One database over a single connection opened by [openConnection] on first use (again after [onClosed]). Work on it runs
 * one block at a time; a transaction's nested blocks join it. After each write the tables it
 * changed are sent to [invalidatedTables], which Room's flows re-query on.
 */
open class RoomDatabase(private val openConnection: () -> SQLiteConnection) {
    private var openedConnection: SQLiteConnection? = null
    private val connection: SQLiteConnection
        get() = synchronized(this) {
            openedConnection ?: TrackingConnection(openConnection()).also { openedConnection = it }
        }
    private val lock = Mutex()
    private val written = mutableSetOf<String>()
    private val invalidations = MutableSharedFlow<Set<String>>(extraBufferCapacity = 64)

    val invalidatedTables: SharedFlow<Set<String>> get() = invalidations

    /** The open helper of the database that [configuration] describes, made by its factory. */
    open fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper =
        configuration.sqliteOpenHelperFactory(configuration)

    suspend fun <R> useConnection(inTransaction: Boolean, block: suspend (SQLiteConnection) -> R): R {
        if (coroutineContext[Joined]?.database === this) return block(connection)
        val result = lock.withLock {
            withContext(Joined(this)) {
                if (!inTransaction) return@withContext block(connection)
                exec("BEGIN IMMEDIATE TRANSACTION")
                try {
                    block(connection).also { exec("END TRANSACTION") }
                } catch (e: Throwable) {
                    exec("ROLLBACK TRANSACTION")
                    synchronized(written) { written.clear() }
                    throw e
                }
            }
        }
        val tables = synchronized(written) { written.toSet().also { written.clear() } }
        if (tables.isNotEmpty()) invalidations.tryEmit(tables)
        return result
    }

    /** Told that the database was closed (by its auto-closer): the next use opens a new connection. */
    fun onClosed() {
        synchronized(this) { openedConnection = null }
    }

    private fun exec(sql: String) {
        connection.prepare(sql).use { it.step() }
    }

    private class Joined(val database: RoomDatabase) : AbstractCoroutineContextElement(Joined) {
        companion object Key : CoroutineContext.Key<Joined>
    }

    /** Notes the table each INSERT, UPDATE or DELETE prepared on the connection writes to. */
    private inner class TrackingConnection(private val delegate: SQLiteConnection) : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement {
            WRITE.find(sql)?.let { match -> synchronized(written) { written += match.groupValues[1].trim('`', '"') } }
            return delegate.prepare(sql)
        }

        override fun close() = delegate.close()
    }

    private companion object {
        val WRITE = Regex("""^\s*(?:INSERT(?:\s+OR\s+\w+)?\s+INTO|UPDATE(?:\s+OR\s+\w+)?|DELETE\s+FROM)\s+([`"\w]+)""", RegexOption.IGNORE_CASE)
    }
}
