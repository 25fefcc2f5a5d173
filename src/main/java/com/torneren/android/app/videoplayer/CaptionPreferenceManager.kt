package com.torneren.android.app.videoplayer

import android.content.Context

/** Keeps the user's closed captions choice. */
class CaptionPreferenceManager(
    private val context: Context
)
