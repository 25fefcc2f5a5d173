package com.torneren.android.app.customview.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** A map view marking [items]; its map comes from the maps SDK once ready. */
class HTVMapView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), KoinComponent {

    /** The map, once ready. */
    var googleMap: GoogleMap? = null

    /** The places this view marks; shown at the next [refreshMap]. */
    var items: List<UtilityMapItem> = emptyList()

    private var markersHelper: MapMarkersHelper? = null

    /** Prepares the ready map's markers, drawn with the app's marker looks. */
    fun setUpMap() {
        markersHelper = MapMarkersHelper(get())
    }

    /** Draws the markers of [items] on the map in place of those drawn before. */
    fun refreshMap() {
        val map = googleMap ?: return
        markersHelper?.addMarkers(map, items)
    }
}
