package net.sydalor.android.clicks

import android.view.View
import android.widget.EditText

/**
 * The end icon of a text field that toggles it (Material's password toggle): [iconView] is the
 * icon, [editText] the field it belongs to, null until the field is attached.
 */
class IconToggleDelegate(val iconView: View) {
    var editText: EditText? = null
}
