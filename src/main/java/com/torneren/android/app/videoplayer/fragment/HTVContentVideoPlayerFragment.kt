package com.torneren.android.app.videoplayer.fragment

import com.torneren.android.app.ccpa.CCPARepository
import org.koin.core.component.inject

/** Video player fragment of a content's videos; their ads follow the user's CCPA choice. */
class HTVContentVideoPlayerFragment : HTVCoreVideoPlayerFragment() {

    val ccpaRepository: Lazy<CCPARepository> = inject()
}
