package com.welredor.android.internal.errorreporting.db

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** Access to the errors table: the SDK's errors waiting to be reported, and those reported. */
abstract class ErrorDao {
    /** Stores [error] and returns its id. */
    abstract suspend fun reportError(error: ErrorEntity): Long

    abstract fun allErrors(): Flow<List<ErrorEntity>>

    abstract fun unpublishedErrors(): Flow<List<ErrorEntity>>

    /** The number of errors stored at or after [validAfter]. */
    abstract suspend fun countErrors(validAfter: Date): Int

    abstract suspend fun deleteAllErrors()

    /** Drops the errors stored before [validAfter]. */
    abstract suspend fun dropErrors(validAfter: Date)

    abstract suspend fun setPublished(ids: LongArray)

    /**
     * Drops the errors older than [validAfter], then stores [error] if fewer than [size] remain.
     * Returns the stored error's id, or -1 when the table was full.
     */
    open suspend fun cullAndAttemptToReportError(error: ErrorEntity, validAfter: Date, size: Int): Long {
        dropErrors(validAfter)
        return if (countErrors(validAfter) < size) reportError(error) else -1L
    }
}
