package com.torneren.android.app.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.gms.maps.MapView
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ItemUtilityMapBinding
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import net.sydalor.android.coroutines.LambdaDispatcher
import net.sydalor.android.map2.MapReadyCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Screen of the utility map: the user picks a map category, and the chosen state goes back to
 * the feed as the screen's result.
 */
class UtilityMapActivity : HTVActivity(), KoinComponent {

    val viewModel: UtilityMapViewModel by inject()

    /** The map row of this screen. */
    lateinit var utilityMapViewHolder: UtilityMapViewHolder

    private val mapItemsObserver = Observer<List<UtilityMapItem>> { utilityMapViewHolder.showItems(it) }

    /** The map of the category in the extra [EXTRA_ID]; its items are marked once loaded. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utility_map)
        utilityMapViewHolder = UtilityMapViewHolder(findViewById(R.id.utilityMapRoot), ItemUtilityMapBinding(findViewById(R.id.utilityMapLocationButton)))
        findViewById<MapView>(R.id.utilityMapView).getMapAsync(MapReadyCallback(utilityMapViewHolder, 1))
        viewModel.mapItems.observeForever(mapItemsObserver)
        val id = intent.getStringExtra(EXTRA_ID) ?: return
        LambdaDispatcher(this, 17).invoke(id)
        viewModel.fetchMapItems(id)
    }

    override fun onDestroy() {
        viewModel.mapItems.removeObserver(mapItemsObserver)
        super.onDestroy()
    }

    companion object {
        /** The id of the map category to show. */
        const val EXTRA_ID = "utility_map_id"
    }
}
