package com.welredor.android.event

import com.welredor.android.internal.SdkRepository
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * The time until which this install holds back its first publishing, spread at random over
 * [jitterMillis] so that installs don't all publish at once; [initialise] picks it once and keeps it in [repository].
 */
class JitterEndTimeProducer(
    private val repository: SdkRepository,
    private val jitterMillis: Long = TimeUnit.MINUTES.toMillis(1),
    private val now: () -> Long = System::currentTimeMillis,
) {
    fun initialise() {
        if (repository.getString(JITTER_END_TIME) == null) {
            repository.putString(JITTER_END_TIME, (now() + Random.nextLong(jitterMillis + 1)).toString())
        }
    }

    /** The time kept by [initialise]; now when none is kept. */
    fun jitterEndTime(): Long = repository.getString(JITTER_END_TIME)?.toLongOrNull() ?: now()

    private companion object {
        const val JITTER_END_TIME = "jitterEndTime"
    }
}
