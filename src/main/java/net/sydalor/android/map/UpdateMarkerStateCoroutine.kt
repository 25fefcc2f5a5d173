/*
 * Restyles one marker for a state by swapping its icon, anchor and draw order, then logs the
 * result.
 */
package net.sydalor.android.map

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

internal suspend fun kotlinx.coroutines.CoroutineScope.updateMarkerState(
    helper: com.torneren.android.app.feed.views.utilitymap.marker.MapMarkersHelper,
    contentId: Int,
    state: com.torneren.android.app.feed.views.utilitymap.marker.MarkerState,
) {
    // An unknown content id, or a marker without a UtilityMapItem tag, ends the update silently.
    val marker = helper.markersMap.get(contentId) ?: return
    val item = marker.tag as? UtilityMapItem ?: return
    val visual = helper.markerBitmapStore.getMarkerVisual(item.category.categoryIcon, state)
    marker.setIcon(visual?.descriptor)
    // With no stored visual, the anchor falls back to 0.5, 1.0, the icon's bottom centre.
    marker.setAnchor(visual?.anchorU ?: 0.5f, visual?.anchorV ?: 1.0f)
    // Active markers get zIndex 1 so they draw above inactive ones at 0.
    marker.zIndex = when (state) {
        com.torneren.android.app.feed.views.utilitymap.marker.MarkerState.ACTIVE -> 1.0f
        com.torneren.android.app.feed.views.utilitymap.marker.MarkerState.INACTIVE -> 0.0f
    }
    val message = "Updated marker $contentId to state: $state, zIndex: ${marker.zIndex}"
    timber.log.Timber.tag(LOG_TAG)
    timber.log.Timber.d(message)
}
