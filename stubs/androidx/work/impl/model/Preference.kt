// Stand-in for WorkManager's Preference entity and its DAO (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

/** A WorkManager setting kept in its database: [key] with an optional long [value]. */
class Preference(val key: String, val value: Long?)

class PreferenceDao_Impl(@JvmField val a: RoomDatabase) {
    /** Inserts a Preference row, replacing the one stored under the same key. */
    @JvmField
    val b: EntityInsertAdapter<Preference> = object : EntityInsertAdapter<Preference>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: Preference) {
            statement.bindText(1, entity.key)
            val value = entity.value
            if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
        }
    }
}
