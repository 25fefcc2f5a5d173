package com.welredor.android.common.model

/** An error answered by the SDK's API for one request: its HTTP [code] and the [message] it gave. */
data class RequestError(val code: Int?, val message: String?) {
    /** The error as a log line reads it, e.g. "HTTP 400: Bad event". */
    fun toPrintableString(): String = "HTTP ${code ?: "?"}: ${message.orEmpty()}"
}
