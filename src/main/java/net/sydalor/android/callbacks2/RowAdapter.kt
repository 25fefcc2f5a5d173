/*
 * For kind 2, createQuery gives the SQL with thirteen placeholders, and bind fills them in the
 * same column order for one ErrorEntity. Room uses the query to prepare the statement and calls
 * bind once per entity inserted.
 */
package net.sydalor.android.callbacks2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter

/** Room insert adapters merged into one class: [kind] 2 inserts rows of the errors table. */
class RowAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * INSERT OR REPLACE overwrites a row whose id already exists instead of failing.
     */
    override fun createQuery(): String = when (kind) {
        // An id of 0 lets SQLite assign the next one.
        2 -> "INSERT OR REPLACE INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`," +
            "`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`," +
            "`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("No insert adapter of kind $kind")
    }

    /**
     * Indices are 1-based and must follow the column list of createQuery; changing one without the
     * other writes values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            2 -> {
                // An entity of any other type throws ClassCastException.
                val error = entity as ErrorEntity
                statement.bindLong(1, error.id)
                // Stored by enum name, so renaming a constant changes the text written.
                statement.bindText(2, error.platform.name)
                statement.bindTextOrNull(3, error.sdkVersion)
                statement.bindTextOrNull(4, error.qlRuntimeVersion)
                statement.bindTextOrNull(5, error.welredorJavascriptVersion)
                // The timestamp is stored as the Long that its time property gives.
                statement.bindLong(6, error.timeStamp.time)
                statement.bindTextOrNull(7, error.userId)
                statement.bindTextOrNull(8, error.errorMessage)
                statement.bindTextOrNull(9, error.stackTrace)
                statement.bindTextOrNull(10, error.additionDetails)
                // The converter turns hostApp into text; a null result binds SQL NULL.
                statement.bindTextOrNull(11, HostAppConverter.fromHostApp(error.hostApp))
                statement.bindTextOrNull(12, error.device)
                // SQLite has no boolean type, so isPublished is stored as 1 or 0.
                statement.bindLong(13, if (error.isPublished) 1L else 0L)
            }
            else -> throw IllegalStateException("No insert adapter of kind $kind")
        }
    }

    /**
     * bindText takes no null, so null values go through bindNull instead.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }
}
