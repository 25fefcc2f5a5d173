package com.welredor.android

/** Where a tracked event comes from: the app's own calls, or a server-side source reported through the SDK. */
enum class EventType {
    CLIENT_SIDE,
    SERVER_SIDE,
}
