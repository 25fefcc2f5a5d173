// Stand-in for Google Play services Maps' Marker (the real SDK is not served here).
package com.google.android.gms.maps.model

/** A marker on a map, carrying the object its owner tagged it with. */
class Marker {
    var tag: Any? = null
}
