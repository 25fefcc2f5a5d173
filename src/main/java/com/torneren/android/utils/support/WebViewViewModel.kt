package com.torneren.android.utils.support

/** State holder of a web view screen showing [url]. */
class WebViewViewModel(
    private val url: String
)
