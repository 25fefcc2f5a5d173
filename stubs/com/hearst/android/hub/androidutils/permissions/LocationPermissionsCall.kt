// Stand-in for the Hearst hub library's location permission check, call form (the real library is not served here).
package com.hearst.android.hub.androidutils.permissions

import android.content.Context

/** Same as [Context.hasLocationPermissions], called with the context as its argument. */
fun hasLocationPermissions(context: Context): Boolean = context.hasLocationPermissions()
