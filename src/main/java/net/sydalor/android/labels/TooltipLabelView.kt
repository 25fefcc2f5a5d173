package net.sydalor.android.labels

import android.content.Context
import android.view.View
import com.google.android.material.tooltip.TooltipDrawable

/** A slider that shows a value label per thumb. */
class TooltipLabelView(context: Context, val labels: List<TooltipDrawable>) : View(context)
