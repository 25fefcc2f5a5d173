package com.torneren.android.app.support.events

/**
 * Shortcuts to the app's event bus ([HTVEventBus.default]) with the caller as the logged origin
 * or receiver.
 */
fun Any.registerToEventBus(subscriber: Any = this) {
    HTVEventBus.default.register(subscriber)
}

fun Any.unregisterFromEventBus() {
    HTVEventBus.default.unregister(this)
}

fun Any.postEvent(event: Any) {
    HTVEventBus.default.post(this, event)
}

fun Any.postStickyEvent(event: Any) {
    HTVEventBus.default.postSticky(this, event)
}

fun Any.logEventReceived(event: Any) {
    HTVEventBus.logEventReceived(this, event)
}
