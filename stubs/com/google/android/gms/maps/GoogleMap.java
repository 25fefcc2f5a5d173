// Stand-in for Google Play services Maps' GoogleMap (the real SDK is not served here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public final class GoogleMap {
    /** Told when the camera starts moving, with the reason it moves. */
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    /** Told of a click on a marker; returning true consumes the click. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
