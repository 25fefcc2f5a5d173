package com.torneren.android.app.application.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.torneren.android.app.support.events.PermissionsResultEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import org.greenrobot.eventbus.Subscribe

/** [PermissionRequestInterceptor] recording into [permissionInfoDataStore]; starts once. */
class PermissionRequestInterceptorImpl(
    private val context: Context,
    private val permissionInfoDataStore: PermissionInfoDataStore,
) : PermissionRequestInterceptor {
    private var initialized = false

    @Synchronized
    override fun initialize() {
        if (initialized) return
        initialized = true
        registerToEventBus()
        Log.d("PermissionRequestInterceptor", "Watching permission requests of ${context.packageName}")
    }

    /**
     * Records the permissions asked for; a denied one for which Android would show no rationale
     * any more will not be asked again, while a granted one is taken off that list.
     */
    @Subscribe
    fun onPermissionsResult(event: PermissionsResultEvent) {
        logEventReceived(event)
        permissionInfoDataStore.askedPermissions += event.permissions
        val neverAskAgain = permissionInfoDataStore.neverAskAgainPermissions.toMutableSet()
        event.permissions.forEachIndexed { index, permission ->
            // No result for a permission: the request was interrupted, nothing was answered.
            val result = event.grantResults.getOrNull(index) ?: return@forEachIndexed
            if (result == PackageManager.PERMISSION_GRANTED) {
                neverAskAgain -= permission
            } else if (!event.activity.shouldShowRequestPermissionRationale(permission)) {
                neverAskAgain += permission
            }
        }
        permissionInfoDataStore.neverAskAgainPermissions = neverAskAgain
    }
}
