/*
 * Registers a marker click listener that passes each clicked marker's UtilityMapItem tag to
 * onMapItemClicked.
 */
package net.sydalor.android.map

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

internal fun setupMarkerClickListener(
    googleMap: com.google.android.gms.maps.GoogleMap,
    onMapItemClicked: (UtilityMapItem) -> Unit,
) {
    googleMap.setOnMarkerClickListener(
        MapCallbackAdapter(onMapItemClicked, kind = 0),
    )
}
