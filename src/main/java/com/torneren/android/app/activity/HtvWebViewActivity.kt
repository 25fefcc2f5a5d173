/*
 * The activity loads the URL from the intent in a WebView only when the device is online, and
 * hides the progress bar once the page finishes. Offline, it does not load the page and shows the
 * error view in place of the progress bar.
 */
package com.torneren.android.app.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ActivityHtvWebViewBinding
import com.torneren.android.app.utils.NetworkUtils
import net.sydalor.android.clicks.ClickDispatcher

/** Shows the web page [content] (the intent's [EXTRA_CONTENT]); offline, its error view retries. */
class HtvWebViewActivity : HTVActivity() {

    lateinit var binding: ActivityHtvWebViewBinding

    /**
     * A missing extra gives an empty string instead of null, so loadUrl never receives null.
     */
    val content: String
        get() = intent.getStringExtra(EXTRA_CONTENT).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHtvWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On the online path, this callback is the only place that hides the progress bar.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // The click handler is set before the connectivity check, so the error view already reacts
        // when the offline branch shows it.
        binding.errorContainer.setOnClickListener(ClickDispatcher(this, 25))
        if (NetworkUtils.isConnected(this)) {
            binding.webView.loadUrl(content)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.errorContainer.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The extra holding the URL of the page shown. */
        const val EXTRA_CONTENT = "content"
    }
}
