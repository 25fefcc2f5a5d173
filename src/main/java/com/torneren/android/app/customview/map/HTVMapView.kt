package com.torneren.android.app.customview.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import net.sydalor.android.map2.MapReadyCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A map view marking [items]: it holds the maps view and asks it for the map (MapReadyCallback 0);
 * [showItemsOf] loads the utility map's items to mark.
 */
class HTVMapView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), KoinComponent {

    /** The map, once ready. */
    var googleMap: GoogleMap? = null

    /** The places this view marks; shown at the next [refreshMap]. */
    var items: List<UtilityMapItem> = emptyList()

    private var markersHelper: MapMarkersHelper? = null

    private val viewModel: UtilityMapViewModel = get()

    init {
        val mapView = MapView(context, null)
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.getMapAsync(MapReadyCallback(this, 0))
        viewModel.mapItems.observeForever {
            items = it
            refreshMap()
        }
    }

    /** Loads the utility map's items of [id] (as the utility map screen does) and marks them once loaded. */
    fun showItemsOf(id: String) = viewModel.fetchMapItems(id)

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
