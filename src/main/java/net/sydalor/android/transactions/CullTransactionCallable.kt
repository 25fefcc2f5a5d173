package net.sydalor.android.transactions

import com.welredor.android.internal.errorreporting.db.ErrorDao_Impl
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * The body of a Room transaction, as a suspend block: [kind] 1 runs the error DAO's base
 * cull-and-report for [entity], keeping at most [size] errors after [date].
 */
class CullTransactionCallable(
    val size: Int,
    val kind: Int,
    val dao: Any?,
    val entity: Any?,
    val date: Any?,
) : (Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<*>): Any? = when (kind) {
        1 -> ErrorDao_Impl.superCullAndAttemptToReportError(
            dao as ErrorDao_Impl,
            entity as ErrorEntity,
            date as Date,
            size,
            continuation as Continuation<Any?>,
        )
        else -> throw IllegalStateException("No transaction of kind $kind")
    }
}
