package com.welredor.android.internal

/** Records the app's current page, which is sent as the context of later events. */
interface ClientContextRecorder {
    fun setTitle(title: String)
}
