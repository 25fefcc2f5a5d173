package com.torneren.android.app.customview.appbar

/** Tells the app bar whether the system lets it animate. */
interface AnimationSettingsChecker {
    /** True when the system animates and no screen reader is on, so content may move by itself. */
    fun isAutoRotationAllowed(): Boolean
}
