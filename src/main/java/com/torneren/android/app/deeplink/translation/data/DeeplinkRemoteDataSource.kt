package com.torneren.android.app.deeplink.translation.data

/** Calls the deeplink translation service through [api]. */
class DeeplinkRemoteDataSource(private val api: DeeplinkApi)
