// Stand-in for WorkManager's RawQueries (work-runtime is an AAR, not served here).
package androidx.work.impl.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.WorkQuery

/** Builds the SQL of a WorkQuery. */
object RawQueries {
    /**
     * Selects the WorkInfo columns of the work matching [query]: each non-empty list of it adds a
     * condition, e.g. tags ["a"] gives "... WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag IN (?))".
     */
    @JvmStatic
    fun toRawQuery(query: WorkQuery): SupportSQLiteQuery {
        val conditions = ArrayList<String>()
        val arguments = ArrayList<Any?>()
        if (query.states.isNotEmpty()) {
            conditions += "state IN (${placeholders(query.states.size)})"
            query.states.mapTo(arguments) { it.ordinal }
        }
        if (query.ids.isNotEmpty()) {
            conditions += "id IN (${placeholders(query.ids.size)})"
            query.ids.mapTo(arguments) { it.toString() }
        }
        if (query.tags.isNotEmpty()) {
            conditions += "id IN (SELECT work_spec_id FROM worktag WHERE tag IN (${placeholders(query.tags.size)}))"
            arguments.addAll(query.tags)
        }
        if (query.uniqueWorkNames.isNotEmpty()) {
            conditions += "id IN (SELECT work_spec_id FROM workname WHERE name IN (${placeholders(query.uniqueWorkNames.size)}))"
            arguments.addAll(query.uniqueWorkNames)
        }
        val where = if (conditions.isEmpty()) "" else " WHERE " + conditions.joinToString(" AND ")
        return SimpleSQLiteQuery("SELECT * FROM workspec$where", arguments.toTypedArray())
    }

    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")
}
