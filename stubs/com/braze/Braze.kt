// Stand-in for Braze's Braze SDK entry point (the real SDK is not served here).
package com.braze

import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * One instance per process. The device id is generated on first use and kept in the app's
 * SharedPreferences, so it survives restarts; the push token is whatever the app registers.
 */
class Braze private constructor(private val context: Context) {

    /** Push token registered with Braze, or null before one is. */
    @Volatile
    var registeredPushToken: String? = null

    val deviceId: String
        get() = synchronized(this) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.getString(KEY_DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
        }

    /** The user of this device; the stand-in keeps one user for the life of the instance. */
    val currentUser: BrazeUser? = BrazeUser()

    /** Logs that the push notification of campaign [campaignId] was opened. */
    fun logPushNotificationOpened(campaignId: String) {
        Log.d(TAG, "Push notification opened for campaign $campaignId")
    }

    fun requestLocationInitialization() {
        Log.d(TAG, "Location collection initialization requested")
    }

    companion object {
        private const val TAG = "Braze"
        private const val PREFS_NAME = "com.braze.standin.device"
        private const val KEY_DEVICE_ID = "device_id"

        @Volatile
        private var instance: Braze? = null

        /** Factory that builds the app's push notifications, or null for the default look. */
        @Volatile
        private var notificationFactory: IBrazeNotificationFactory? = null

        /** Log message of logging the [transitionType] of the geofence [geofenceId]. */
        @JvmStatic
        fun e1(geofenceId: String, transitionType: com.braze.enums.GeofenceTransitionType, braze: Braze): String =
            "Logging geofence transition $transitionType for geofence $geofenceId on $braze"

        /** Answers [callback] with [list]. */
        @JvmStatic
        fun t1(list: List<*>, braze: Braze, callback: com.braze.events.IValueCallback<*>) {
            @Suppress("UNCHECKED_CAST")
            (callback as com.braze.events.IValueCallback<List<*>>).onSuccess(list)
        }

        /** A refresh of the banners answered: keeps them in [listRef] and answers [callback] once. */
        @JvmStatic
        fun E2(
            callback: com.braze.events.IValueCallback<*>,
            listRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            stateRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            braze: Braze,
            event: com.braze.events.BannersUpdatedEvent
        ) {
            @Suppress("UNCHECKED_CAST")
            (listRef as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = event.banners
            answerBanners(callback, listRef, stateRef, braze)
        }

        /** A refresh of the banners failed: answers [callback] once with the banners held in [listRef]. */
        @JvmStatic
        fun e0(
            callback: com.braze.events.IValueCallback<*>,
            listRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            stateRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            braze: Braze,
            event: com.braze.events.internal.b_2
        ) {
            Log.d(TAG, "Banners refresh failed: ${event.reason}")
            answerBanners(callback, listRef, stateRef, braze)
        }

        @Suppress("UNCHECKED_CAST")
        private fun answerBanners(
            callback: com.braze.events.IValueCallback<*>,
            listRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            stateRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
            braze: Braze
        ) {
            val answered = stateRef as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            if (answered.element == true) return
            answered.element = true
            Log.d(TAG, "Braze $braze answers the banners request")
            (callback as com.braze.events.IValueCallback<Any?>).onSuccess(listRef.element)
        }

        @JvmStatic
        fun getInstance(context: Context): Braze =
            instance ?: synchronized(this) {
                instance ?: Braze(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun setCustomBrazeNotificationFactory(factory: IBrazeNotificationFactory?) {
            notificationFactory = factory
        }

        /** Log message of switching the current user. */
        @JvmStatic
        fun U(fromUserId: String?, toUserId: String?): String = "Changing the user from $fromUserId to $toUserId"

        /** Log message of setting a custom attribute. */
        @JvmStatic
        fun J(key: String?, value: String?): String = "Setting custom attribute $key to $value"

        /** Log message of a failed user switch. */
        @JvmStatic
        fun q(userId: String?, reason: String?): String = "Could not change the user to $userId: $reason"

        /** Log message of an instance being set up with its context. */
        @JvmStatic
        fun V(braze: Braze, context: Context): String = "Braze instance $braze set up with context $context"

        /** Log message of registering a push token. */
        @JvmStatic
        fun Z0(token: String?, userId: String?): String = "Registering push token $token for user $userId"

        /** Log message of a deferred call on the value held in [ref]. */
        @JvmStatic
        fun a1(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze could not handle ${ref.element}"

        @JvmStatic
        fun F2(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze handling ${ref.element}"

        @JvmStatic
        fun l(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze got ${ref.element}"

        /** Log message of [braze] handling [name] at [timestamp]. */
        @JvmStatic
        fun c(braze: Braze, name: String?, timestamp: Long): String = "Braze instance $braze handling $name at $timestamp"
    }
}
