package com.torneren.android.app.feed.views.extendedcarousel.text

import android.content.Context
import android.widget.TextView

/** A text tab of the extended carousel; a click selects it. */
class TextTabView(context: Context) : TextView(context) {
    companion object {
        @JvmStatic
        fun handleClick(tab: TextTabView) {
            tab.isSelected = true
        }
    }
}
