package com.torneren.android.app.customview.appbar

import android.content.Context

/** [AnimationSettingsChecker] reading the system animation settings through [context]. */
class AnimationSettingsCheckerImpl(
    private val context: Context
) : AnimationSettingsChecker
