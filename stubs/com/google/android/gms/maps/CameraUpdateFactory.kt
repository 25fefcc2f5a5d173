// Stand-in for Google Play services Maps' CameraUpdate and CameraUpdateFactory (the real SDK is not served here).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/** A move of the map's camera: to [target]. */
class CameraUpdate(val target: LatLng)

object CameraUpdateFactory {
    /** A move of the camera centre to [latLng]. */
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(latLng)
}
