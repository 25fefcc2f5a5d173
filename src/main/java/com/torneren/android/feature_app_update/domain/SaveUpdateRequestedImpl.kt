package com.torneren.android.feature_app_update.domain

import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore

/** Records update requests in [appUpdatePreferencesStore]. */
class SaveUpdateRequestedImpl(
    private val appUpdatePreferencesStore: AppUpdatePreferencesStore,
) : SaveUpdateRequested
