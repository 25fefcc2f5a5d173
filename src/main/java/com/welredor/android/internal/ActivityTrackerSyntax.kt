package com.welredor.android.internal

import android.net.Uri
import java.util.Date
import net.sydalor.android.callbacks3.DispatchAction

/** The part of the SDK's API that records app activity with each call. */
interface ActivityTrackerSyntax {
    fun trackActivity()
}

/** The identity calls of the SDK's API; they run queued, once the SDK has started. */
interface IdentitySyntax : ActivityTrackerSyntax, FunctionQueueSyntax {
    /** The user's [identity] becomes the alias tagged "default", of [priority] and until [expiry] when given. */
    fun setIdentity(identity: String, priority: Int? = null, expiry: Date? = null) {
        queueFunction(DispatchAction(0, this, identity, priority, expiry))
    }
}

/** The client-context calls of the SDK's API (page title, URL, referrer). */
interface InternalContextSyntax : ActivityTrackerSyntax {
    fun setTitle(title: String?)

    fun setUrl(url: Uri)

    fun setReferrer(referrer: Uri)
}
