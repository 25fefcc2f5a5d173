package com.welredor.android.internal

/** The part of the SDK's API that records app activity with each call. */
interface ActivityTrackerSyntax {
    fun trackActivity()
}

/** The identity calls of the SDK's API. */
interface IdentitySyntax : ActivityTrackerSyntax

/** The client-context calls of the SDK's API (page title, URL, referrer). */
interface InternalContextSyntax : ActivityTrackerSyntax
