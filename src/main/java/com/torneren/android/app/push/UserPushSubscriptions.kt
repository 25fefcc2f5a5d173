/*
 * Keeps push alert subscriptions in the LocalStore as a map of alert id to subscribed flag. Each
 * map it saves, or on resync the stored one, is sent to Braze. The three synchronized methods keep
 * one load-change-save from interleaving with another on the same instance.
 */
package com.torneren.android.app.push

import com.torneren.android.app.ads_analytics.BrazeAnalytics

/**
 * [UserPushSubscriptionsManager] whose subscriptions are kept in a [LocalStore]; each change is
 * handed on to Braze.
 */
class UserPushSubscriptions(
    private val localStore: LocalStore,
    private val brazeAnalytics: BrazeAnalytics,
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
        // Only the ids in alerts are kept, in their order. A stored id keeps its flag and a new
        // one takes pushEnabled. E.g. stored {a=true, b=false}, alerts [b, c] and pushEnabled true
        // give {b=false, c=true}.
        for (alert in alerts) {
            updated[alert] = stored[alert] ?: pushEnabled
        }
        // Nothing is saved or sent when the result equals the stored map.
        if (updated != stored) {
            localStore.save(updated)
            brazeAnalytics.setPushSubscriptions(updated)
        }
    }

    @Synchronized
    override fun resyncBraze(followMeOn: Boolean, stormApproachingOn: Boolean, lightningNearbyOn: Boolean) {
        brazeAnalytics.setPushSubscriptions(localStore.load())
        brazeAnalytics.setFollowMeWeatherOn(followMeOn)
        brazeAnalytics.setStormApproachingOn(stormApproachingOn)
        brazeAnalytics.setLightningNearbyOn(lightningNearbyOn)
    }

    override val subscriptions: Map<String, Boolean>
        get() = localStore.load()

    @Volatile
    override var userModifiedSubscriptions: Boolean = false

    @Synchronized
    override fun updateAlertSubscription(alert: String, subscribed: Boolean) {
        val updated = LinkedHashMap(localStore.load())
        updated[alert] = subscribed
        localStore.save(updated)
        brazeAnalytics.setPushSubscriptions(updated)
    }
}
