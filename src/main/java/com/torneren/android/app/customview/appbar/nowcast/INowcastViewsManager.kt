package com.torneren.android.app.customview.appbar.nowcast

/** Manages the nowcast views of the app bar. */
interface INowcastViewsManager
