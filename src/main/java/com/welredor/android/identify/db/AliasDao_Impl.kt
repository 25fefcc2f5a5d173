/*
 * Keeps aliases in a Room table through raw SQLite statements and publishes the whole table again
 * after each write. Every write method goes through write, which runs its statements on a writer
 * connection while blocking the calling thread, and only then pushes a tick into changes. The
 * aliases method turns each tick into a new full query, so subscribers see the table as it was at
 * that tick. The insert replaces any row whose key it conflicts with, and deletes use IS so that
 * null values match NULL columns.
 */
package com.welredor.android.identify.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welredor.android.identify.db.model.AliasEntity
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.Date
import kotlinx.coroutines.runBlocking
import net.sydalor.android.callbacks2.SwitchedLambda

/**
 * Room access to the aliases table; [b] inserts aliases, replacing the one of the same tag. Each
 * change makes [aliases] emit the table again.
 */
class AliasDao_Impl(@JvmField val a: RoomDatabase) : AliasDao {
    @JvmField
    val b: EntityInsertAdapter<AliasEntity> = object : EntityInsertAdapter<AliasEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `aliases` (`tag`,`name`,`priority`,`expiry`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AliasEntity) {
            // Null fields are bound as SQL NULL. The expiry is stored as epoch milliseconds: a
            // Date of 1000 ms binds 1000, and query reads it back as the same Date.
            entity.tag?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
            entity.name?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.priority?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
            entity.expiry?.let { statement.bindLong(4, it.time) } ?: statement.bindNull(4)
        }
    }

    /**
     * It starts with one Unit, so a subscriber to aliases gets the current table at once, before
     * any write.
     */
    private val changes = BehaviorProcessor.createDefault(Unit)

    override fun aliases(): Flowable<List<AliasEntity>> = changes.map { query() }

    override fun empty(aliases: List<Pair<String?, String?>>) = write { connection ->
        for ((alias, tag) in aliases) {
            // IS rather than = lets a null name or tag match rows whose column is NULL. Each pair
            // is deleted with its own prepared statement, so an empty list changes no rows but
            // still emits a tick.
            connection.prepare("DELETE FROM aliases WHERE name IS ? AND tag IS ?").use { statement ->
                alias?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
                tag?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                statement.step()
            }
        }
    }

    override fun insertAliases(aliases: Array<AliasEntity>) = write { SwitchedLambda(5, this, aliases)(it) }

    override fun deleteTag(tag: String) = write { connection ->
        connection.prepare("DELETE FROM aliases WHERE tag = ?").use { it.bindText(1, tag); it.step() }
    }

    private fun write(block: (SQLiteConnection) -> Any?) {
        runBlocking { a.useConnection(true) { block(it) } }
        // This emits only after the block returns. If the block throws, no tick is sent and
        // subscribers keep the previous table.
        changes.onNext(Unit)
    }

    /**
     * Reads every row on a reader connection, blocking the caller. It runs on whichever thread
     * emits the tick, which after a write is the writer's thread. The priority, stored as a long,
     * is narrowed with toInt.
     */
    private fun query(): List<AliasEntity> = runBlocking {
        a.useConnection(false) { connection ->
            connection.prepare("SELECT tag, name, priority, expiry FROM aliases").use { statement ->
                val rows = ArrayList<AliasEntity>()
                while (statement.step()) {
                    rows += AliasEntity(
                        if (statement.isNull(0)) null else statement.getText(0),
                        if (statement.isNull(1)) null else statement.getText(1),
                        if (statement.isNull(2)) null else statement.getLong(2).toInt(),
                        if (statement.isNull(3)) null else Date(statement.getLong(3)),
                    )
                }
                rows
            }
        }
    }
}
