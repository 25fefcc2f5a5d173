// Stand-in for WorkManager's WorkDatabase (work-runtime is an AAR, not served here).
package androidx.work.impl

import androidx.work.impl.model.RawWorkInfoDao
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkTagDao

abstract class WorkDatabase {
    abstract fun workSpecDao(): WorkSpecDao

    abstract fun workTagDao(): WorkTagDao

    abstract fun rawWorkInfoDao(): RawWorkInfoDao

    abstract fun workProgressDao(): WorkProgressDao

    /** Whether a transaction is open, and whether the open one was marked successful. */
    var inTransaction: Boolean = false
        private set
    var transactionSuccessful: Boolean = false
        private set

    /** The number of transactions that ended successful (committed) and unsuccessful (rolled back). */
    var committed: Int = 0
        private set
    var rolledBack: Int = 0
        private set

    fun beginTransaction() {
        check(!inTransaction) { "A transaction is already open" }
        inTransaction = true
        transactionSuccessful = false
    }

    fun setTransactionSuccessful() {
        check(inTransaction) { "No transaction is open" }
        transactionSuccessful = true
    }

    /** Ends the open transaction: it commits if it was marked successful, else it rolls back. */
    fun endTransaction() {
        check(inTransaction) { "No transaction is open" }
        if (transactionSuccessful) committed++ else rolledBack++
        inTransaction = false
    }
}
