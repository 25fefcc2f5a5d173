package com.torneren.android.app.ads_analytics

/** What the Welredor SDK is told of an article the user reads: its content id and section. */
data class WelredorArticleData(val contentId: String, val section: String?)
