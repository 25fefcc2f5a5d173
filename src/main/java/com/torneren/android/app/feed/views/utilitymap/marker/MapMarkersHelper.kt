package com.torneren.android.app.feed.views.utilitymap.marker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

/** The markers of the utility map's items, drawn with the looks of [markerBitmapStore]. */
class MapMarkersHelper(val markerBitmapStore: MapMarkerBitmapStore) {
    /** The markers drawn, by the content id of the item each is tagged with. */
    val markersMap = HashMap<Int, Marker>()

    /** Draws a marker for each of [items] on [map] in place of those drawn before. */
    fun addMarkers(map: GoogleMap, items: List<UtilityMapItem>) {
        map.clear()
        markersMap.clear()
        items.forEach { item ->
            val options = MarkerOptions().position(LatLng(item.latitude, item.longitude)).title(item.title)
            markersMap[item.contentId] = map.addMarker(options).apply { tag = item }
        }
    }
}
