// Stand-in for WorkManager's Dependency entity and its DAO (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

/** Work [workSpecId] runs only after work [prerequisiteId] has finished. */
class Dependency(val workSpecId: String, val prerequisiteId: String)

class DependencyDao_Impl(@JvmField val a: RoomDatabase) {
    /** Inserts a Dependency row, ignoring one that is already there. */
    @JvmField
    val b: EntityInsertAdapter<Dependency> = object : EntityInsertAdapter<Dependency>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: Dependency) {
            statement.bindText(1, entity.workSpecId)
            statement.bindText(2, entity.prerequisiteId)
        }
    }
}
