/*
 * Stores the offered update's available version code, so CheckAppUpdateImpl stops offering that
 * same version once it has been requested.
 */
package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore

/** Records update requests in [appUpdatePreferencesStore]. */
class SaveUpdateRequestedImpl(
    private val appUpdatePreferencesStore: AppUpdatePreferencesStore,
) : SaveUpdateRequested {
    override fun execute(appUpdateInfo: AppUpdateInfo) {
        // Overwrites any earlier code, so only the latest requested version is kept.
        appUpdatePreferencesStore.requestedVersionCode = appUpdateInfo.availableVersionCode()
    }
}
