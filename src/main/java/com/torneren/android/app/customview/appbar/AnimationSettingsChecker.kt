package com.torneren.android.app.customview.appbar

/** Tells the app bar whether the system lets it animate. */
interface AnimationSettingsChecker
