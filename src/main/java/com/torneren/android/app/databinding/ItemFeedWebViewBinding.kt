package com.torneren.android.app.databinding

import android.webkit.WebView

/** The views of the home feed's web view unit. */
class ItemFeedWebViewBinding(@JvmField val webview: WebView)
