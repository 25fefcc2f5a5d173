package com.welredor.android

/** A trigger the app registered; closing it stops its callbacks. */
interface TriggerAction {
    fun close()
}
