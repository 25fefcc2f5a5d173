package com.torneren.android.app.customview.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The app bar of a screen, showing the screen's title. */
class HTVAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val titleView = TextView(context).also { addView(it) }

    /** Shows [title] as the app bar's title. */
    fun setAppbarTitle(title: String) {
        titleView.text = title
    }
}
