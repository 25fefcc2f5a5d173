package com.welredor.android.internal

/** The event-tracking calls of the SDK's API; each records app activity. */
interface EventTrackerSyntax : ActivityTrackerSyntax {
    /** Tracks events in the current client context. */
    fun contextualEventTracker(): ContextualEventTracker
}
