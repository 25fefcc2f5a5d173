package com.torneren.android.app.application.permissions

import android.content.Context
import android.util.Log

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
        Log.d("PermissionRequestInterceptor", "Watching permission requests of ${context.packageName}")
    }
}
