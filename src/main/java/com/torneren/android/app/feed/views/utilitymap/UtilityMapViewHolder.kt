package com.torneren.android.app.feed.views.utilitymap

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.button.MaterialButton
import com.torneren.android.app.databinding.ItemUtilityMapBinding
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper
import com.torneren.android.app.feed.views.utilitymap.marker.MarkerState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCameraState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.adapters.CallbackAdapter
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.map.setupMarkerClickListener
import net.sydalor.android.map.updateMarkerState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The feed row that shows the utility map. */
class UtilityMapViewHolder(val itemView: View, val binding: ItemUtilityMapBinding) : KoinComponent {
    constructor(itemView: View) : this(itemView, ItemUtilityMapBinding(MaterialButton(itemView.context)))

    private val scope by lazy { CoroutineScope(SupervisorJob() + get<CoroutineDispatcherProvider>().ui) }

    /** The markers of [items] on [map]. */
    val markersHelper by lazy { MapMarkersHelper(get()) }

    /** The feed list's layout manager, once the row is in a list. */
    var layoutManager: UtilityMapLayoutManager? = null

    /** Where the camera is relative to the user. */
    val currentMapState = UtilityMapCameraState()

    /** The map, once the maps SDK has it ready. */
    var map: GoogleMap? = null

    /** The items the map marks. */
    var items: List<UtilityMapItem> = emptyList()
        private set

    /** The map item the user last picked; null until one is picked. */
    var selectedItem: UtilityMapItem? = null
        private set

    /** The map state the row shows; null until [setupViewHolder] is called. */
    var state: UtilityMapState? = null
        private set

    /** The picked item's marker becomes ACTIVE, the one picked before INACTIVE again. */
    fun onMapItemClicked(item: UtilityMapItem) {
        val previous = selectedItem
        selectedItem = item
        scope.launch {
            if (previous != null && previous !== item) updateMarkerState(markersHelper, previous.contentId, MarkerState.INACTIVE)
            updateMarkerState(markersHelper, item.contentId, MarkerState.ACTIVE)
        }
    }

    /** Shows [state] in this row; [context] is the screen the row is in. */
    fun setupViewHolder(state: UtilityMapState, context: Context) {
        this.state = state
    }

    /** Hands the ready [map] its camera and marker listeners and marks the items on it. */
    fun showMap() {
        val map = map ?: return
        map.setOnCameraMoveStartedListener(CallbackAdapter(this, 0))
        setupMarkerClickListener(map, SwitchingFunction1(this, 6) as (UtilityMapItem) -> Unit)
        showMarkers()
    }

    /** Marks [items] on the map, now or once it is ready. */
    fun showItems(items: List<UtilityMapItem>) {
        this.items = items
        showMarkers()
    }

    private fun showMarkers() {
        val map = map ?: return
        val shown = items
        markersHelper.addMarkers(map, shown)
        scope.launch {
            shown.forEach {
                updateMarkerState(markersHelper, it.contentId, if (it === selectedItem) MarkerState.ACTIVE else MarkerState.INACTIVE)
            }
        }
    }
}
