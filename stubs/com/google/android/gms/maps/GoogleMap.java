// Stand-in for Google Play services Maps' GoogleMap (the real SDK is not served here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/** A map: the markers added to it and the listeners told of the user's gestures on it. */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** Told when the camera starts moving, with the reason it moves. */
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    /** Told of a click on a marker; returning true consumes the click. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private int mapType = MAP_TYPE_NORMAL;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private LatLng cameraTarget;

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Draws a marker as [options] describe it; it stays on the map until [clear]. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker();
        marker.setPosition(options.getPosition());
        marker.setTitle(options.getTitle());
        markers.add(marker);
        return marker;
    }

    /** Removes every marker from the map. */
    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** Moves the camera as [update] says. */
    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.getTarget();
    }

    /** The user drags the map: the camera-move listener is told the move is a gesture. */
    public void dragByUser() {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    /** The markers drawn, oldest first (what the user sees on the map). */
    public List<Marker> getDrawnMarkers() {
        return new ArrayList<>(markers);
    }

    /** The user taps [marker]: the click listener is told; false when none consumed it. */
    public boolean tapMarker(Marker marker) {
        return markers.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
