package com.torneren.android.app.support.events

/** Posted when the location permission request has been answered. */
class LocationPermissionRequestFinishedEvent
