// Stand-in for Pushly's live-activity ContentState model (the Pushly SDK is not served here).
package com.pushly.android.models

/** The content a live activity shows, by field name. */
data class ContentState(val values: Map<String, Any?>)
