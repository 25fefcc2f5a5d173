package com.torneren.android.app.customview

import android.content.Context
import android.webkit.WebView

/** The WebView that shows an article's detail page. */
class DetailWebview(context: Context) : WebView(context) {
    companion object
}
