// Stand-in for Braze's GeofenceTransitionType (the real SDK is not served here).
package com.braze.enums

/** Whether a geofence was entered or exited. */
enum class GeofenceTransitionType { ENTER, EXIT }
