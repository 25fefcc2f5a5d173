package com.torneren.android.app.application.permissions

/** Watches the app's permission requests. */
interface PermissionRequestInterceptor {
    fun initialize()
}
