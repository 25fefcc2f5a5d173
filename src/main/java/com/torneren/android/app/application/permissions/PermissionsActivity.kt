/*
 * Runs one location permission request in a screen of its own. onCreate builds the permission
 * list, shows a rationale dialog first when Android asks for one, and then requests.
 * onRequestPermissionsResult works out whether foreground and background location were granted,
 * posts the events and finishes with no transition. AppStateEvent events mark leaving for the
 * system dialog and returning from it. The caller gets RESULT_OK only when fine or coarse location
 * was granted.
 */
package com.torneren.android.app.application.permissions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.UserGrantedLocationPermissionEvent
import com.torneren.android.app.support.events.postEvent

/**
 * Asks for the location permissions (and background location when the intent asks for it),
 * explaining why first when Android says a rationale should be shown. Posts the result on the
 * event bus and finishes with RESULT_OK when foreground location was granted.
 */
class PermissionsActivity : HTVActivity() {

    /**
     * Read from the intent each time. Background location is a separate permission only from
     * Android 10 (Q) on, so on older versions a background request asks for fine and coarse only.
     */
    private val permissions: Array<String>
        get() {
            val needBackground = intent.getBooleanExtra(AppConstants.BUNDLE_ARG_NEED_BG_PERMISSION, false)
            val list = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (needBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            return list.toTypedArray()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen recreated from saved state starts no second request.
        if (savedInstanceState != null) return
        val requested = permissions
        // One permission that needs a rationale is enough to show the dialog. OK then requests all
        // of them, and cancelling finishes as not granted.
        if (requested.any { shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(this)
                .setMessage(R.string.location_permission_rationale)
                .setPositiveButton(R.string.ok) { _, _ -> request(requested) }
                .setOnCancelListener { finishWithResult(granted = false) }
                .show()
        } else {
            request(requested)
        }
    }

    private fun request(requested: Array<String>) {
        // Posted just before the system dialog opens. Its pair, OnAppReturnedFromPermissionsEvent,
        // is posted when the result arrives.
        postEvent(AppStateEvent.OnAppLeftForPermissionsEvent())
        requestPermissions(requested, REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code used by request() is handled here.
        if (requestCode != REQUEST_LOCATION) return
        postEvent(AppStateEvent.OnAppReturnedFromPermissionsEvent())
        // Looked up by name, so a permission that is missing from the result or has no grant entry
        // counts as not granted.
        fun granted(permission: String): Boolean {
            val index = permissions.indexOf(permission)
            return index >= 0 && grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        }
        // Either one is enough. For example, choosing approximate location grants coarse and
        // denies fine, and foreground is still true.
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        // This is false whenever background location was not requested.
        val background = granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        if (foreground) {
            postEvent(UserGrantedLocationPermissionEvent(foreground, background))
        }
        finishWithResult(foreground)
    }

    private fun finishWithResult(granted: Boolean) {
        // Posted on both the cancel path and the result path, before the result is set and the
        // screen finishes.
        postEvent(LocationPermissionRequestFinishedEvent())
        setResult(if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish(false)
    }

    companion object {
        private const val REQUEST_LOCATION = 4711

        /** Opens this screen from [activity]; the outcome comes back to it under [requestCode]. */
        @JvmStatic
        fun askForLocationPermissionsWithRationaleIfNeeded(
            activity: HTVActivity,
            requestCode: Int,
            needBgPermission: Boolean,
        ) {
            // needBgPermission travels as the extra that the permissions property reads.
            val intent = Intent(activity, PermissionsActivity::class.java)
                .putExtra(AppConstants.BUNDLE_ARG_NEED_BG_PERMISSION, needBgPermission)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
