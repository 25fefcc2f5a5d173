// Stand-in for Material's TextInputLayout (Material is an AAR, not served here).
package com.google.android.material.textfield

import android.text.Editable

/** A text field layout; [E0] marks no length limit set on its counter. */
class TextInputLayout {
    /** Counts the length of the field's text for its counter. */
    fun interface LengthCounter {
        fun countLength(text: Editable?): Int
    }

    companion object {
        const val E0: Int = -1
    }
}
