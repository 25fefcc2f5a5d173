/*
 * Inflates the web page screen's layout once and holds its web view, progress bar and error
 * container, so callers need not look them up by id.
 */
package com.torneren.android.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.torneren.android.app.R

/** The views of the web page screen (layout activity_htv_web_view). */
class ActivityHtvWebViewBinding(
    @JvmField val root: View,
    @JvmField val webView: WebView,
    @JvmField val progressBar: View,
    @JvmField val errorContainer: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHtvWebViewBinding {
            // Inflated with no parent and not attached, so the caller must attach root itself,
            // e.g. as the content view.
            val root = inflater.inflate(R.layout.activity_htv_web_view, null, false)
            return ActivityHtvWebViewBinding(
                root,
                root.findViewById(R.id.webView),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.errorContainer),
            )
        }
    }
}
