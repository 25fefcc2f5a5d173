package com.torneren.android.app.videoplayer.openwrap

import android.content.Context

/** Fetches PubMatic OpenWrap bid parameters for video prerolls. */
class OpenWrapPrerollParamsFetcher(
    private val context: Context,
    private val getOpenWrapConfig: GetOpenWrapConfig
)
