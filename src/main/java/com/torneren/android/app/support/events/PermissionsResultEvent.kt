package com.torneren.android.app.support.events

import android.app.Activity

/**
 * Posted by the app's screens when Android gives the outcome of a permission request: which
 * [permissions] [activity] asked for and, at the same index, the [grantResults].
 */
class PermissionsResultEvent(val activity: Activity, val permissions: List<String>, val grantResults: List<Int>)
