package com.torneren.android.app.utils.kotlinextensions

/**
 * Log tag for any object: the simple name of its class, e.g. "FusedLocationApiHelper". An
 * anonymous class gets the last part of its binary name, e.g. "Foreground$1". Cut to 23
 * characters, the longest tag older Android versions accept.
 */
val Any.LOG_TAG: String
    get() = javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }.take(23)
