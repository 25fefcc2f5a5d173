package com.torneren.android.app.videoplayer.openwrap

/** PubMatic OpenWrap settings of the app; [playStoreUrl] is the app's store listing. */
class OpenWrapConfig(
    val playStoreUrl: String
)
