package com.torneren.android.app.push

/** Keeps the user's subscriptions to the standard push alerts. */
interface UserPushSubscriptionsManager {
    /**
     * Brings the subscriptions in line with [alerts], the alert ids the app config offers: new
     * ids are subscribed when [pushEnabled], ids no longer offered are dropped, and the user's
     * choices for the others are kept.
     */
    fun updateAndSubscribeToNewItems(alerts: List<String>, pushEnabled: Boolean)

    /** Brings the kept subscriptions and the severe weather alerts' on/off flags to Braze. */
    fun resyncBraze(followMeOn: Boolean, stormApproachingOn: Boolean, lightningNearbyOn: Boolean)

    /** The kept subscriptions: alert id to whether it is subscribed. */
    val subscriptions: Map<String, Boolean>

    /** Whether the user has changed a subscription by hand. */
    var userModifiedSubscriptions: Boolean

    /** Subscribes to [alert] when [subscribed], else unsubscribes. */
    fun updateAlertSubscription(alert: String, subscribed: Boolean)
}
