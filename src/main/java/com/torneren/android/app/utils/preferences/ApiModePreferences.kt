package com.torneren.android.app.utils.preferences

import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.data.ApiModeStore

/**
 * [ApiModeStore] kept in the preferences storage under [AppConstants.PREF_API_MODE].
 */
class ApiModePreferences(private val storage: BasePreferencesStorage) : ApiModeStore {

    /**
     * Stores the API mode the build talks to, production, unless a mode is stored already, so a
     * mode chosen in the settings survives restarts.
     */
    fun initializeWithBuildConfig() {
        if (storage.getString(AppConstants.PREF_API_MODE, null).isNullOrEmpty()) {
            storage.putString(AppConstants.PREF_API_MODE, AppConstants.PREF_API_MODE_PROD)
        }
    }

    /** The stored API mode, production when none is stored. */
    override fun getApiMode(): String =
        storage.getString(AppConstants.PREF_API_MODE, null)
            .takeUnless { it.isNullOrEmpty() } ?: AppConstants.PREF_API_MODE_PROD

    override fun setApiMode(apiMode: String) {
        storage.putString(AppConstants.PREF_API_MODE, apiMode)
    }

    override fun getFeatureDomain(): String = storage.getString(AppConstants.API_MODE_FEATURE_DOMAIN, null).orEmpty()

    override fun setFeatureDomain(domain: String) {
        storage.putString(AppConstants.API_MODE_FEATURE_DOMAIN, domain)
    }
}
