package com.torneren.android.app.application.permissions

/** Keeps which permissions were asked for and which the user will not be asked again. */
interface PermissionInfoDataStore {
    var askedPermissions: Set<String>

    var neverAskAgainPermissions: Set<String>
}
