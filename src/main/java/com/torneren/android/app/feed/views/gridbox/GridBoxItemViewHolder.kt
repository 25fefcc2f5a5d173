package com.torneren.android.app.feed.views.gridbox

import android.view.View
import com.hearst.magnumapi.network.model.content.support.MediaStub

/** One item of a grid box; a click hands the box's type and the item's media to [onItemClick]. */
class GridBoxItemViewHolder(val itemView: View, @JvmField val onItemClick: (GridBoxType, MediaStub) -> Unit)
