package net.sydalor.android.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/**
 * The password-visibility end icon [toggleIcon] of [passwordInput] (null until the field is attached):
 * a tap shows or hides the password, and the icon is checked (selected) while the password shows.
 */
class PasswordToggleHolder(val toggleIcon: View) {
    var passwordInput: EditText? = null

    fun onPasswordToggled() {
        toggleIcon.isSelected = passwordInput?.transformationMethod !is PasswordTransformationMethod
    }
}
