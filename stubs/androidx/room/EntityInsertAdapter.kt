// Stand-in for Room's entity insert and delete/update adapters (room-runtime is an AAR, not served here).
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Inserts entities with the statement of [createQuery], bound for each entity by [bind]. */
abstract class EntityInsertAdapter<T> {
    protected abstract fun createQuery(): String

    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    /** Inserts [entity]; a null entity inserts nothing. */
    fun insert(connection: SQLiteConnection, entity: T?) {
        if (entity == null) return
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
    }

    /** Inserts [entity] and returns its row id, or -1 when nothing was inserted. */
    fun insertAndReturnId(connection: SQLiteConnection, entity: T?): Long {
        if (entity == null) return -1
        insert(connection, entity)
        return if (changes(connection) > 0) lastInsertRowId(connection) else -1
    }

    /** Inserts each entity in order and returns their row ids (-1 for a null entity). */
    fun insertAndReturnIdsList(connection: SQLiteConnection, entities: Array<out T?>?): List<Long> =
        entities?.map { insertAndReturnId(connection, it) } ?: emptyList()
}

/** Deletes or updates entities with the statement of [createQuery], bound for each entity by [bind]. */
abstract class EntityDeleteOrUpdateAdapter<T> {
    protected abstract fun createQuery(): String

    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    /** Runs the statement for [entity] and returns the number of rows changed. */
    fun handle(connection: SQLiteConnection, entity: T?): Int {
        if (entity == null) return 0
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
        return changes(connection)
    }

    /** Runs the statement for each entity and returns the total number of rows changed. */
    fun handleMultiple(connection: SQLiteConnection, entities: Array<out T?>?): Int =
        entities?.sumOf { handle(connection, it) } ?: 0
}

private fun changes(connection: SQLiteConnection): Int =
    connection.prepare("SELECT changes()").use { it.step(); it.getLong(0).toInt() }

private fun lastInsertRowId(connection: SQLiteConnection): Long =
    connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
