/*
 * Records one tracking call against the given RunningDependencies, using fields whose types depend
 * on which constructor set kind. Kind 0 goes through the dependencies' event tracker; kind 1
 * ignores the argument and uses the video ad tracker it was built with.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.ViewId
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.ActivityTrackerSyntax
import com.welredor.android.internal.EventTrackerSyntax
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.mediatracker.toEventProperties

// kind 0 tracks an event with client info, kind 1 tracks a video ad view with its ad properties.
class SdkTrackingFunction : (RunningDependencies) -> Unit{

    val kind: Int

    val eventName: String

    /**
     * Holds an EventType for kind 0 and nullable EventProperties for kind 1; extra is likewise a
     * String view id for kind 0 and a ViewId for kind 1.
     */
    val eventType: Any?
    val extra: Any?

    val payload: Any?

    val tracker: Any

    constructor(tracker: EventTrackerSyntax, eventName: String, payload: ClientInfo, extra: String, eventType: EventType){
        this.kind = 0
        this.tracker = tracker
        this.eventName = eventName
        this.payload = payload
        this.extra = extra
        this.eventType = eventType
    }

    constructor(tracker: `VideoAdTrackerSyntax$DefaultImpls$1`, extra: ViewId, eventName: String, payload: AdTracker.AdProperties?, eventType: EventProperties?){
        this.kind = 1
        this.tracker = tracker
        this.extra = extra
        this.eventName = eventName
        this.payload = payload
        this.eventType = eventType
    }

    override fun invoke(runningDependencies: RunningDependencies) {
        when (this.kind) {
            0 -> {
                // The tracker is used as an ActivityTrackerSyntax, so activity is recorded before
                // the event is sent.
                val activityTracker: ActivityTrackerSyntax = this.tracker as EventTrackerSyntax
                val clientInfo: ClientInfo = this.payload as ClientInfo
                val viewId: String = this.extra as String
                val type: EventType = this.eventType as EventType
                activityTracker.trackActivity()
                runningDependencies.eventTrackerImpl.track(this.eventName, clientInfo, viewId, type)
                return
            }

            else -> {}
        }
        // Any kind other than 0 reaches this branch.
        val videoTracker = this.tracker as `VideoAdTrackerSyntax$DefaultImpls$1`
        val viewId = this.extra as ViewId
        val adProperties = this.payload as AdTracker.AdProperties?
        val properties = this.eventType as EventProperties?
        val mergedProperties = EventProperties.Companion.merge(adProperties?.toEventProperties(), properties)
        // The ad log gets the ad properties merged with the event properties, while
        // trackWithAdProperties below gets only the event properties; with no ad properties the
        // merge receives null for that side.
        videoTracker.logAdEvent(viewId, this.eventName, mergedProperties)
        videoTracker.tracker.trackWithAdProperties(this.eventName, properties)
    }
}
