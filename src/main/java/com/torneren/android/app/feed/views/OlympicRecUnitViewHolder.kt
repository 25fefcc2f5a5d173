package com.torneren.android.app.feed.views

import android.view.View

/** The feed row of the Olympics ad unit; it is shown only while it has an ad. */
class OlympicRecUnitViewHolder(val itemView: View)
