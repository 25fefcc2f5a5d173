package com.torneren.android.app.application.permissions

/** Maps the permission results received by [activity]. */
class PermissionResultMapperImpl(private val activity: PermissionsActivity)
