package com.welredor.android.internal

/** A callback through which the SDK hands a result to the app. */
interface Method {
    fun invoke(value: Any)
}
