package com.welredor.android.internal

import android.net.Uri

/** The part of the SDK's API that records app activity with each call. */
interface ActivityTrackerSyntax {
    fun trackActivity()
}

/** The identity calls of the SDK's API; they run queued, once the SDK has started. */
interface IdentitySyntax : ActivityTrackerSyntax, FunctionQueueSyntax

/** The client-context calls of the SDK's API (page title, URL, referrer). */
interface InternalContextSyntax : ActivityTrackerSyntax {
    fun setTitle(title: String?)

    fun setUrl(url: Uri)

    fun setReferrer(referrer: Uri)
}
