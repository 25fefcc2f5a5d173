package com.torneren.android.app.videoplayer.openwrap

import android.content.Context

/** Fetches PubMatic OpenWrap bid parameters for video prerolls. */
class OpenWrapPrerollParamsFetcher(
    context: Context,
    getOpenWrapConfig: GetOpenWrapConfig
)
