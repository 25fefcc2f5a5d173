// Stand-in for WorkManager's WorkDatabase (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.impl.model.RawWorkInfoDao
import androidx.work.impl.model.WorkSpecDao

abstract class WorkDatabase {
    abstract fun workSpecDao(): WorkSpecDao

    abstract fun rawWorkInfoDao(): RawWorkInfoDao
}
