package com.torneren.android.app.feed.views.utilitymap.model

import java.io.Serializable

/**
 * What the utility map shows: the map category [id] and its title, where the camera is (centre
 * and zoom), whether the legend is open, and the index of the selected map item (null when none
 * is selected). It is passed back to the feed in an Intent extra.
 */
data class UtilityMapState(
    val id: String,
    val title: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val zoom: Float? = null,
    val isLegendOpen: Boolean = false,
    val selectedItemIndex: Int? = null,
) : Serializable
