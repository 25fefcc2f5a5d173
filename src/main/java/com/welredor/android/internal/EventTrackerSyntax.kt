package com.welredor.android.internal

/** The event-tracking calls of the SDK's API; each records app activity. */
interface EventTrackerSyntax : ActivityTrackerSyntax
