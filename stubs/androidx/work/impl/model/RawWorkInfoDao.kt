// Stand-in for WorkManager's RawWorkInfoDao (work-runtime is an AAR, not served here).
package androidx.work.impl.model

import androidx.sqlite.db.SupportSQLiteQuery

/** Runs queries built at run time (see RawQueries) over the work table. */
interface RawWorkInfoDao {
    fun getWorkInfoPojos(query: SupportSQLiteQuery): List<WorkSpec.WorkInfoPojo>
}
