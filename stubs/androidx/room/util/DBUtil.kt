// Stand-in for Room's DBUtil (room-runtime is an AAR, not served here).
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Room's suspending database calls, in the shape its generated Java DAOs call them: the block and
 * the caller's continuation are passed in, and the result (or COROUTINE_SUSPENDED) is returned.
 */
object DBUtil {
    /** Runs [block] on [db]'s connection, inside a transaction when [inTransaction] is set. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> Any?,
        continuation: Continuation<*>,
    ): Any? {
        val body: suspend () -> Any? = { db.useConnection(inTransaction) { block(it) } }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /**
     * Runs the suspend [block] (a function of its continuation) in one transaction of [db]: its
     * database work commits or rolls back together.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun performInTransactionSuspending(
        db: RoomDatabase,
        block: (Continuation<*>) -> Any?,
        continuation: Continuation<*>,
    ): Any? {
        val body: suspend () -> Any? = {
            db.useConnection(true) { suspendCoroutineUninterceptedOrReturn<Any?> { inner -> block(inner) } }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
