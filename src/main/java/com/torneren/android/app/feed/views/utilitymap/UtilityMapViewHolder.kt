package com.torneren.android.app.feed.views.utilitymap

import android.content.Context
import android.view.View
import com.google.android.material.button.MaterialButton
import com.torneren.android.app.databinding.ItemUtilityMapBinding
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCameraState
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import org.koin.core.component.KoinComponent

/** The feed row that shows the utility map. */
class UtilityMapViewHolder(val itemView: View, val binding: ItemUtilityMapBinding) : KoinComponent {
    constructor(itemView: View) : this(itemView, ItemUtilityMapBinding(MaterialButton(itemView.context)))

    /** The feed list's layout manager, once the row is in a list. */
    var layoutManager: UtilityMapLayoutManager? = null

    /** Where the camera is relative to the user. */
    val currentMapState = UtilityMapCameraState()

    /** The map item the user last picked; null until one is picked. */
    var selectedItem: UtilityMapItem? = null
        private set

    /** The map state the row shows; null until [setupViewHolder] is called. */
    var state: UtilityMapState? = null
        private set

    fun onMapItemClicked(item: UtilityMapItem) {
        selectedItem = item
    }

    /** Shows [state] in this row; [context] is the screen the row is in. */
    fun setupViewHolder(state: UtilityMapState, context: Context) {
        this.state = state
    }
}
