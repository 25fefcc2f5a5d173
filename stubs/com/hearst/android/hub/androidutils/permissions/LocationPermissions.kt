// Stand-in for the Hearst hub library's location permission checks (the real library is not served here).
package com.hearst.android.hub.androidutils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** True when fine or coarse location has been granted to the app. */
fun Context.hasLocationPermissions(): Boolean =
    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * True when location is granted and, from Android 10 (API 29) on, background location as well;
 * before API 29 foreground location also covers the background.
 */
fun hasLocationAndBackgroundLocationPermissions(context: Context): Boolean =
    context.hasLocationPermissions() && (
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
