// Stand-in for Google Play services' Status and ApiException (play-services-base is not served here).
package com.google.android.gms.common.api

/** The outcome of a Play services call: [statusCode] 0 is success. */
class Status(val statusCode: Int, val statusMessage: String?) {
    val isSuccess: Boolean get() = statusCode <= 0

    override fun toString(): String = "Status{statusCode=$statusCode, resolution=null, message=$statusMessage}"

    companion object {
        @JvmField
        val RESULT_SUCCESS = Status(0, null)
    }
}

/** A failed Play services call, with its [status]. */
class ApiException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage.orEmpty()}") {
    val statusCode: Int get() = status.statusCode
}
