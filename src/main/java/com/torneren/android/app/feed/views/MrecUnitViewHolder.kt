package com.torneren.android.app.feed.views

import android.view.View

/** The feed row that holds a medium rectangle ad; it is shown only while it has an ad. */
class MrecUnitViewHolder(val itemView: View)
