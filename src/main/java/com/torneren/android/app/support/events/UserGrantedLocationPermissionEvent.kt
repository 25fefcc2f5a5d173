package com.torneren.android.app.support.events

/**
 * Event carrying which location permissions the user has granted.
 *
 * @param grantedForegroundPerm granted permission for foreground location updates
 * @param grantedBackgroundPerm granted permission for background location updates
 */
class UserGrantedLocationPermissionEvent(val grantedForegroundPerm: Boolean, val grantedBackgroundPerm: Boolean)
