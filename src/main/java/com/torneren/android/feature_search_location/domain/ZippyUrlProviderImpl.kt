package com.torneren.android.feature_search_location.domain

import com.hearst.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager

/** Location search URL taken from the app config. */
class ZippyUrlProviderImpl(private val appConfigManager: AppConfigManager) : ZippyUrlProvider {
    override fun getZippyUrl(): Either<Throwable, String> {
        val url = appConfigManager.getAppConfig()?.zippy_url
        // Blank or missing URLs fail. Trailing slashes are trimmed, so "host/api//" becomes
        // "host/api".
        return if (url.isNullOrBlank()) Either.Left(IllegalStateException("The app config has no zippy URL")) else Either.Right(url.trimEnd('/'))
    }
}
