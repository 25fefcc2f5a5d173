// Stand-in for Google Play services Maps' Marker (the real SDK is not served here).
package com.google.android.gms.maps.model

/** A marker on a map, carrying the object its owner tagged it with, drawn with [icon] at [anchorU],[anchorV]. */
class Marker {
    var tag: Any? = null
    var position: LatLng? = null
    var title: String? = null

    /** Markers with a higher z-index are drawn above lower ones. */
    var zIndex: Float = 0f

    /** The icon drawn; null draws the default marker. */
    var icon: BitmapDescriptor? = null
        private set
    var anchorU: Float = 0.5f
        private set
    var anchorV: Float = 1.0f
        private set

    fun setIcon(descriptor: BitmapDescriptor?) {
        icon = descriptor
    }

    /** The point of the icon, as fractions of its width and height, that sits at [position]. */
    fun setAnchor(u: Float, v: Float) {
        anchorU = u
        anchorV = v
    }
}
