package com.torneren.android.app.feed.views.extendedcarousel.text

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import net.sydalor.android.clicks2.ActionClickListener

/** A text tab of the extended carousel; a click (ActionClickListener 2) selects it among its sibling tabs. */
class TextTabView(context: Context) : TextView(context) {
    init {
        setOnClickListener(ActionClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun handleClick(tab: TextTabView) {
            val tabs = tab.parent as? ViewGroup
            if (tabs != null) for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = false
            tab.isSelected = true
        }
    }
}
