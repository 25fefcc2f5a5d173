package com.torneren.android.app.customview.appbar

import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** State of the app bar. */
class AppbarViewModel(
    dispatchers: CoroutineDispatcherProvider,
    animationSettingsChecker: AnimationSettingsChecker
)
