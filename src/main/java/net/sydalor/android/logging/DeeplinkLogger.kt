package net.sydalor.android.logging

import android.net.Uri

/** Builds the log lines of deeplinks. */
object DeeplinkLogger {
    /** [prefix] followed by the link, e.g. "deeplink data: app://home". */
    fun prefixed(uri: Uri, prefix: String): String = prefix + uri
}
