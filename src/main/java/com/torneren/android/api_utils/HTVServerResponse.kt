package com.torneren.android.api_utils

/** Envelope of the app's server responses; [data] holds the payload of a successful call. */
class HTVServerResponse<T>(
    val data: T?
)
