package com.torneren.android.app.braze.domain

import android.content.Context
import android.util.Log
import com.braze.Braze
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.GetApiStateImpl
import com.torneren.android.app.support.events.ApiConfigEventManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Checks whether the Braze user of this device has shared an email address, by asking the app's
 * API (GET `<station>/braze/users/<device id>`, answering `{"shared_email": true|false}`), and sets
 * the answer as the Firebase user property and the Braze user's attribute `shared_email`. The API
 * is the one the app's Api is pointed at by the last [ApiConfigEventManager] event, or else the
 * one of the stored API mode. An unanswered check changes nothing.
 */
class CheckAndUpdateSharedEmail(
    private val apiModeStore: ApiModeStore,
    private val okHttpClient: OkHttpClient,
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
    private val context: Context,
    private val braze: Braze,
) {
    suspend fun execute() {
        val hasEmail = withContext(Dispatchers.IO) { fetchHasSharedEmail() }
        if (hasEmail == null) {
            Log.d(TAG, "Shared email of Braze user ${braze.deviceId} unknown (${apiModeStore.getApiMode()})")
            return
        }
        firebaseUserPropertiesCoordinator.updateSharedEmailProperty(hasEmail)
        braze.currentUser?.setCustomUserAttribute(ATTR_SHARED_EMAIL, hasEmail)
    }

    private fun fetchHasSharedEmail(): Boolean? {
        val (protocol, domain, station) = ApiConfigEventManager.events.replayCache.lastOrNull()
            ?.let { Triple(it.protocol, it.domain, it.station) }
            ?: GetApiStateImpl(context, apiModeStore).execute()
        val request = Request.Builder().url("$protocol://$domain/$station/braze/users/${braze.deviceId}").build()
        return try {
            okHttpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) null
                else JSONObject(body).takeIf { it.has(ATTR_SHARED_EMAIL) }?.getBoolean(ATTR_SHARED_EMAIL)
            }
        } catch (e: IOException) {
            Log.w(TAG, "Shared email check failed: ${e.message}")
            null
        } catch (e: JSONException) {
            Log.w(TAG, "Shared email answer unreadable: ${e.message}")
            null
        }
    }

    private companion object {
        const val TAG = "CheckAndUpdateSharedEmail"
        const val ATTR_SHARED_EMAIL = "shared_email"
    }
}
