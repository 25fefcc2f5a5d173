package com.welredor.android.internal.errorreporting

import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Sends the errors stored in [dao] and not yet reported to the errors endpoint of [api]. */
class ErrorPublisher(private val dao: ErrorDao, private val api: ErrorsApi) {
    /** Sends the unpublished errors in one request, then marks them published; a failed request leaves them for the next call. */
    suspend fun publish() {
        val errors = dao.unpublishedErrors().first()
        if (errors.isEmpty()) return
        withContext(Dispatchers.IO) { api.reportErrors(errors) }
        dao.setPublished(errors.map { it.id }.toLongArray())
    }
}
