package com.welredor.android.common

/** Whether this HTTP status code is a client error (4xx). */
fun Int.isClientError(): Boolean = this in 400..499
