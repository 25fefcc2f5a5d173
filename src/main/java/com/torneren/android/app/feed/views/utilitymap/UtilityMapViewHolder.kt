package com.torneren.android.app.feed.views.utilitymap

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.torneren.android.app.R
import com.torneren.android.app.databinding.ItemUtilityMapBinding
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetLastKnownUserLocation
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
import net.sydalor.android.dialog.DialogClickListener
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

    init {
        binding.utilityMapLocationButton.setOnClickListener { onLocationButtonClicked() }
    }

    /**
     * The camera goes to the user's last known location; without location access a dialog offers
     * the app's system settings (DialogClickListener 2).
     */
    fun onLocationButtonClicked() {
        val context = itemView.context
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(context)
                .setMessage(R.string.utility_map_location_off)
                .setPositiveButton(R.string.permission_revoked_settings, DialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return
        }
        val map = map ?: return
        val location = get<GetLastKnownUserLocation>()() ?: return
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
        currentMapState.isCameraAtUserLocation = true
        currentMapState.showSearchButton = false
    }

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
