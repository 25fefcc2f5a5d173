package com.torneren.android.app.utils

import android.net.Uri
import timber.log.Timber

fun getPathFromDeeplink(originalUrl: String): String? {
    if (originalUrl.isNotEmpty()) {
        val index = originalUrl.indexOf("://")
        return if (index >= 0) originalUrl.substring(index + 3) else originalUrl
    }
    return originalUrl
}

fun getPathFromDeeplink(uri: Uri?): Uri {
    if (uri == null) return Uri.parse("")

    try {
        val urlString = uri.toString()
        val path = getPathFromDeeplink(urlString)

        return Uri.parse(path ?: "")
    } catch (e: Exception) {
        Timber.tag("DeeplinkUtils")
        Timber.e(e, "url: $uri")
    }

    return Uri.parse("")
}

fun getCoidFromUriLastPath(uri: Uri?) : Int {
    uri?.let {
        val pathSegments = it.pathSegments
        // Needs at least two segments. A lone segment or a non-numeric last segment yields -1.
        if (pathSegments != null && pathSegments.size > 1) {
            it.lastPathSegment?.let { str ->
                try {
                    if (str.isNotEmpty()) {
                        return Integer.parseInt(str)
                    }
                } catch (e:kotlin.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    return -1
}

/**
 * Removes the scheme from a raw deeplink and returns the path segment at the given index,
 * or an empty string if there is none.
 *
 * @param uri is the original raw deeplink to parse
 * @param index is the path segment index
 */
fun getDeeplinkSegmentByIndex(uri: Uri?, index: Int): String {
    // With the scheme gone, what was the host becomes segment 0.
    val path = getPathFromDeeplink(uri)
    path.pathSegments?.let {
        it.getOrNull(index)?.let { segment ->
            return segment
        }
    }

    return ""
}
