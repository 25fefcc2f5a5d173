/*
 * Deferred builder of one media tracker. Each constructor captures a syntax, start time, media
 * properties and optional page and event properties, and invoke() builds the tracker. Both paths
 * extend the caller's event properties, or a new builder, with a local_time entry. That entry is
 * stamped at invoke time in the device's default zone, not at construction. Only the ad path makes
 * a random ViewId and writes it, with the page's title, URL and referrer, into the client context
 * recorder.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.ViewId
import com.welredor.android.common.WelredorParams
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

// index 0 creates a video ad tracker, any other index a video tracker
class TrackerCreator : () -> Any {
    /**
     * Set only by the constructors, so syntax and mediaProperties always hold the types that the
     * matching branch of invoke() casts them to.
     */
    val index: Int
    /**
     * The caller's own event properties, passed to the tracker alongside the extended set.
     */
    val eventProperties: EventProperties?
    val syntax: Any
    val pageProperties: MediaTracker.PageProperties?
    val startTime: Long
    val mediaProperties: WelredorParams

    constructor(
        syntax: VideoAdTrackerSyntax,
        startTime: Long,
        mediaProperties: AdTracker.AdProperties,
        pageProperties: MediaTracker.PageProperties?,
        eventProperties: EventProperties?
    ) {
        index = 0
        this.eventProperties = eventProperties
        this.syntax = syntax
        this.pageProperties = pageProperties
        // startTime is stored as given, so unlike local_time it is fixed when the creator is
        // built.
        this.startTime = startTime
        this.mediaProperties = mediaProperties
    }

    constructor(
        syntax: VideoTrackerSyntax,
        startTime: Long,
        mediaProperties: MediaTracker.VideoProperties,
        pageProperties: MediaTracker.PageProperties?,
        eventProperties: EventProperties?
    ) {
        index = 1
        this.eventProperties = eventProperties
        this.syntax = syntax
        this.mediaProperties = mediaProperties
        this.pageProperties = pageProperties
        this.startTime = startTime
    }

    override fun invoke(): Any = when (index) {
        0 -> {
            val syntax = this.syntax as VideoAdTrackerSyntax
            // For example, with null eventProperties, the extended properties hold only
            // local_time.
            val extras = eventProperties?.toBuilder() ?: EventProperties.Builder()
            val localTimeString =
                ZonedDateTime.now(ZoneId.systemDefault())
                    .format(EventProperties.LOCAL_TIME_DATE_FORMATTER)
            val extendedProperties = extras.with("local_time", localTimeString)
                .build()

            // A new random UUID is drawn on each invoke, so invoking the same creator twice yields
            // two view ids, and the recorder holds the later one.
            val viewId = ViewId(UUID.randomUUID().toString())
            syntax.clientContextRecorder.setViewId(viewId.s)
            syntax.clientContextRecorder.setTitle(pageProperties?.title)
            // With null pageProperties, title, URL and referrer are all passed as null.
            syntax.clientContextRecorder.setUrl(pageProperties?.url)
            syntax.clientContextRecorder.setReferrer(pageProperties?.referrer)

            `VideoAdTrackerSyntax$DefaultImpls$1`(
                viewId,
                syntax,
                startTime,
                mediaProperties as AdTracker.AdProperties,
                extendedProperties,
                eventProperties
            )
        }
        else -> {
            val syntax = this.syntax as VideoTrackerSyntax
            val extras = eventProperties?.toBuilder() ?: EventProperties.Builder()
            val localTimeString =
                ZonedDateTime.now(ZoneId.systemDefault())
                    .format(EventProperties.LOCAL_TIME_DATE_FORMATTER)
            val extendedProperties = extras.with("local_time", localTimeString)
                .build()

            // The video tracker receives pageProperties directly and no view id, and nothing is
            // written to the client context recorder.
            `VideoTrackerSyntax$DefaultImpls$1`(
                syntax,
                mediaProperties as MediaTracker.VideoProperties,
                pageProperties,
                extendedProperties,
                startTime,
                eventProperties
            )
        }
    }
}
