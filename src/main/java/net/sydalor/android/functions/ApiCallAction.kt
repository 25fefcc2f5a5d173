package net.sydalor.android.functions

import com.welredor.android.identify.api.model.IdentifyResponse

/** A deferred step of an SDK API call on the captured [value], picked by [id]: 15 the identify success message. */
class ApiCallAction(private val value: Any?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        15 -> "Aliases identified, user id: ${(value as IdentifyResponse).userId}"
        else -> throw IllegalArgumentException("No API call action $id")
    }
}
