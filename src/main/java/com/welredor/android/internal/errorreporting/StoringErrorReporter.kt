package com.welredor.android.internal.errorreporting

import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [ErrorReporter] that logs each error and stores it in [dao] for the errors endpoint: errors older
 * than a day are dropped, and at most [MAX_ERRORS_PER_DAY] are kept; [platform] is the device's,
 * [userId] the SDK's current user (null before it has one) and [hostApp] the app that hosts the SDK.
 */
class StoringErrorReporter(
    private val logger: Logger,
    private val dao: ErrorDao,
    private val platform: () -> Platform,
    private val scope: CoroutineScope,
    private val userId: () -> String?,
    private val hostApp: HostApp,
    private val now: () -> Long = System::currentTimeMillis,
) : ErrorReporter {
    override fun report(message: String, throwable: Throwable) {
        logger.e(throwable) { message }
        val time = now()
        val error = ErrorEntity(
            0, platform(), null, null, null, Date(time), userId(), message, throwable.stackTraceToString(), throwable.message,
            hostApp, android.os.Build.MODEL, false,
        )
        scope.launch {
            runCatching { dao.cullAndAttemptToReportError(error, Date(time - TimeUnit.DAYS.toMillis(1)), MAX_ERRORS_PER_DAY) }
                .onFailure { logger.e(it) { "Error storing the error report" } }
        }
    }

    private companion object {
        const val MAX_ERRORS_PER_DAY = 50
    }
}
