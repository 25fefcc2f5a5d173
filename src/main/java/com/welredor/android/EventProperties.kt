package com.welredor.android

/** The properties sent with a tracked event. */
class EventProperties(val properties: Map<String, Any?>) {
    override fun toString(): String = properties.toString()
}
