// Stand-in for Google Play services Maps' OnMapReadyCallback (the real SDK is not served here).
package com.google.android.gms.maps;

/** Told once the map of a map view can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
