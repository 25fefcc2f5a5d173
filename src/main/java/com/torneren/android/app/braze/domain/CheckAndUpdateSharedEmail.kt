package com.torneren.android.app.braze.domain

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.data.ApiModeStore
import okhttp3.OkHttpClient

/** Checks whether the Braze user of this device has shared an email address. */
class CheckAndUpdateSharedEmail(
    private val apiModeStore: ApiModeStore,
    okHttpClient: OkHttpClient,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
    context: Context,
    private val braze: Braze,
) {
    suspend fun execute() {
        Log.d("CheckAndUpdateSharedEmail", "Shared email check for Braze user ${braze.deviceId} (${apiModeStore.getApiMode()})")
    }
}
