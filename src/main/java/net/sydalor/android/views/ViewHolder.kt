package net.sydalor.android.views

import android.view.View

/** Holds the view of one list item. */
open class ViewHolder(val itemView: View)
