package com.welredor.android.event.api.model

import arrow.core.Either
import java.util.Date

/** The server's answer for one event of a batch: its HTTP status [code] and its body or error. */
class TrackBatchEventResponse(
    val code: Int,
    val body: Either<Throwable, TrackedEvent>,
)

/** The server's record of a tracked event: its id and time. */
class TrackedEvent(val id: String, val time: Date?)
