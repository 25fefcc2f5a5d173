// Stand-in for Google Play services Maps' MarkerOptions, LatLng and BitmapDescriptor (the real SDK is not served here).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/** A point on the earth, in degrees. */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** What a marker to add looks like: where it is and its title. */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun title(text: String?): MarkerOptions = apply { title = text }
}

/** An image a marker can be drawn with. */
class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
