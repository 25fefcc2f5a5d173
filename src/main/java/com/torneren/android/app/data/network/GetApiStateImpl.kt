package com.torneren.android.app.data.network

import android.content.Context
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState

/**
 * [GetApiState] whose protocol, domains and station id are app resources; the domain is picked
 * by the stored API mode, and an unknown mode uses the production domain.
 */
class GetApiStateImpl(
    private val context: Context,
    private val apiModeStore: ApiModeStore,
) : GetApiState {

    override fun execute(): Triple<String, String, String> {
        // A feature domain entered in the settings wins over the feature resource.
        val featureDomain = apiModeStore.getFeatureDomain()
        val domainResId = when (apiModeStore.getApiMode()) {
            AppConstants.PREF_API_MODE_QA -> R.string.api_domain_qa
            AppConstants.PREF_API_MODE_STAGE -> R.string.api_domain_stage
            AppConstants.PREF_API_MODE_FEATURE -> R.string.api_domain_feature
            else -> R.string.api_domain_prod
        }
        return Triple(
            context.getString(R.string.api_protocol),
            if (apiModeStore.getApiMode() == AppConstants.PREF_API_MODE_FEATURE && featureDomain.isNotBlank()) featureDomain
            else context.getString(domainResId),
            context.getString(R.string.api_station),
        )
    }
}
