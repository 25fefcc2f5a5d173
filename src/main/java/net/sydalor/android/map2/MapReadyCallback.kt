/*
 * Called once the GoogleMap is ready. It hands the map to whichever host the kind selects, storing
 * the map on that host before asking the host to display it.
 */
package net.sydalor.android.map2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.torneren.android.app.customview.map.HTVMapView
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import org.koin.core.component.KoinComponent

// kind 0 serves an HTVMapView, any other value a UtilityMapViewHolder.
class MapReadyCallback(val target: KoinComponent, val kind: Int) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        when (kind) {
            0 -> {
                // The target must match the kind, otherwise this cast throws ClassCastException.
                val view = target as HTVMapView
                // The map is stored first and the map type is set to normal before setUpMap and
                // refreshMap run.
                view.googleMap = googleMap
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                view.setUpMap()
                view.refreshMap()
            }
            else -> {
                // Negative kinds also land here, so they need a UtilityMapViewHolder target as
                // well.
                val holder = target as UtilityMapViewHolder
                holder.map = googleMap
                holder.showMap()
            }
        }
    }
}
