package net.sydalor.android.functions

import com.welredor.android.identify.api.model.IdentifyResponse
import net.sydalor.android.callbacks3.MetricTrackingTrigger

/** A deferred step of an SDK API call on the captured [value], picked by [id]: 15 the identify success message, 24 closing a trigger. */
class ApiCallAction(private val value: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        15 -> "Aliases identified, user id: ${(value as IdentifyResponse).userId}"
        // Closing a trigger: it is not built any more, and the one already built is closed.
        24 -> (value as MetricTrackingTrigger).run {
            isClosed = true
            delegate?.close()
            delegate = null
        }
        else -> throw IllegalArgumentException("No API call action $id")
    }
}
