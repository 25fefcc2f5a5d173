/*
 * Decides whether the app bar's carousel may rotate by itself, from the system animator duration
 * scale and whether a screen reader is on.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.provider.Settings
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled

/** [AnimationSettingsChecker] reading the system animation settings through [context]. */
class AnimationSettingsCheckerImpl(
    private val context: Context
) : AnimationSettingsChecker {

    override fun isAutoRotationAllowed(): Boolean {
        // Reads 1 when the setting is absent; a scale of 0 means animations are turned off.
        val animatorScale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        return animatorScale != 0f && !context.isScreenReaderEnabled()
    }
}
