package com.torneren.android.app.push

import com.torneren.android.app.ads_analytics.BrazeAnalytics

/** [UserPushSubscriptionsManager] whose subscriptions are kept in a [LocalStore]. */
class UserPushSubscriptions(
    private val localStore: LocalStore,
    brazeAnalytics: BrazeAnalytics,
) : UserPushSubscriptionsManager {

    /** Persists the subscriptions as alert id to subscribed flag. */
    interface LocalStore {
        fun load(): Map<String, Boolean>

        fun save(subscriptions: Map<String, Boolean>)
    }

    @Synchronized
    override fun updateAndSubscribeToNewItems(alerts: List<String>, pushEnabled: Boolean) {
        val stored = localStore.load()
        val updated = LinkedHashMap<String, Boolean>()
        for (alert in alerts) {
            updated[alert] = stored[alert] ?: pushEnabled
        }
        if (updated != stored) localStore.save(updated)
    }
}
