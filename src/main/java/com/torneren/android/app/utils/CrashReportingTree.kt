package com.torneren.android.app.utils

import android.util.Log
import timber.log.Timber

/**
 * Timber tree for release logging: verbose and debug messages are dropped, and info, warnings
 * and errors are written to the system log (Timber has already added the stack trace of any
 * throwable to the message), so they show up in crash and bug reports.
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return
        Log.println(priority, tag ?: "CrashReportingTree", message)
    }
}
