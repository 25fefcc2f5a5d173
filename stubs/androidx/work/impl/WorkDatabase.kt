// Stand-in for WorkManager's WorkDatabase (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.impl.model.RawWorkInfoDao
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTagDao

abstract class WorkDatabase {
    abstract fun workSpecDao(): WorkSpecDao

    abstract fun workTagDao(): WorkTagDao

    abstract fun rawWorkInfoDao(): RawWorkInfoDao
}
