package com.welredor.android.internal

import android.net.Uri

/**
 * Records the app's current view (its id, page title, URL and referrer), which is sent as the
 * context of later events; a null value clears it.
 */
interface ClientContextRecorder {
    fun setViewId(viewId: String)

    fun setTitle(title: String?)

    fun setUrl(url: Uri?)

    fun setReferrer(referrer: Uri?)
}
