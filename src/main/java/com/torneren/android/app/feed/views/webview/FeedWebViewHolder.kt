package com.torneren.android.app.feed.views.webview

import com.torneren.android.app.databinding.ItemFeedWebViewBinding

/** The web view unit of the home feed. */
class FeedWebViewHolder(@JvmField val binding: ItemFeedWebViewBinding)
