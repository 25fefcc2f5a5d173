package net.sydalor.android.tracking

import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.event.api.model.ClientInfo
import java.util.Date

/**
 * Data class holding the information about a tracked event
 */
data class TrackedEvent(
    val eventName: String,
    val eventProperties: EventProperties?,
    val clientInfo: ClientInfo,
    val viewId: String?,
    val eventType: EventType,
    val time: Date
)
