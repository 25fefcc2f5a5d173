package com.welredor.android.common

/** Whether an HTTP status [code] is a success (2xx). */
fun isOk(code: Int): Boolean = code in 200..299

/** Whether an HTTP status [code] is a client error (4xx). */
fun isClientError(code: Int): Boolean = code in 400..499

/** Whether this HTTP status code is a client error (4xx). */
@JvmName("isClientErrorCode")
fun Int.isClientError(): Boolean = isClientError(this)
