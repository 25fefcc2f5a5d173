package com.torneren.android.app.videoplayer

import com.torneren.android.app.ccpa.CCPARepository

/** Maps detail contents to playable videos; ad parameters follow the user's CCPA choice. */
class DetailContentMapper(
    private val ccpaRepository: CCPARepository
)
