/*
 * Wraps the greenrobot EventBus so that subscriber registration, unregistration and posting are
 * logged through Timber, using the LOG_TAG of the events and objects involved. One lazily created
 * instance is exposed as default. The post and postSticky overloads use the sender only for the
 * log line and then hand the event to EventBus.
 */
package com.torneren.android.app.support.events

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.NoSubscriberEvent
import timber.log.Timber

/**
 * Extension of the EventBus with some additional logging.
 */
class HTVEventBus : EventBus() {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first reads of default still create
         * one instance.
         */
        private val defaultInstance by lazy { HTVEventBus() }

        @JvmStatic
        val default: HTVEventBus
            get() = defaultInstance

        /**
         * Meant for subscribers to call from their handlers. It only logs and does not affect
         * delivery.
         */
        @JvmStatic
        fun logEventReceived(receiver: Any, event: Any) {
            Timber.tag(LOG_TAG)
            Timber.v("${event.LOG_TAG} received by ${receiver.LOG_TAG}")
        }
    }

    init {
        Timber.tag(LOG_TAG)
        Timber.d("HTVEventBus instance created.")
    }

    override fun register(subscriber: Any) {
        // EventBus throws if a subscriber is registered twice. A subscriber already on this bus is
        // logged and skipped.
        if (isRegistered(subscriber)) {
            Timber.tag(LOG_TAG)
            Timber.v("Tried to subscribe to object ${subscriber.LOG_TAG} but it's already subscribed")
            return
        }
        Timber.tag(LOG_TAG)
        Timber.v("Registered subscriber: ${subscriber.LOG_TAG}")
        super.register(subscriber)
    }

    @Synchronized
    override fun unregister(subscriber: Any) {
        Timber.tag(LOG_TAG)
        Timber.v("Unregistered subscriber: ${subscriber.LOG_TAG}")
        super.unregister(subscriber)
    }

    fun postSticky(sender: Any, event: Any) {
        // Logs first, so the post line appears before any output from subscribers that run during
        // the post.
        logEventPosted(sender, event, true)
        super.postSticky(event)
    }

    fun post(sender: Any, event: Any) {
        logEventPosted(sender, event, false)
        super.post(event)
    }

    fun logEventPosted(origin: Any?, event: Any, isSticky: Boolean) {
        // A NoSubscriberEvent is logged as having no subscribers, and origin and isSticky are
        // ignored.
        if (event is NoSubscriberEvent) {
            Timber.tag(LOG_TAG)
            Timber.v("No subscribers registered for ${event.LOG_TAG}")
        } else {
            // A null origin is logged as UNKNOWN rather than failing.
            val originTag = origin?.LOG_TAG ?: "UNKNOWN"
            Timber.tag(LOG_TAG)
            Timber.d("${event.LOG_TAG} posted by $originTag ${if (isSticky) "[Sticky]" else ""}")
        }
    }
}
