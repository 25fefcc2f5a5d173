// Stand-in for Material's Chip (the Material AAR is not served here).
package com.google.android.material.chip

import android.content.Context
import android.widget.CheckBox
import android.widget.CompoundButton

/** A checkable chip; [k] and [j] are the listeners its checked changes are passed to. */
open class Chip(context: Context) : CheckBox(context) {
    var k: CompoundButton.OnCheckedChangeListener? = null
    var j: CompoundButton.OnCheckedChangeListener? = null
}
