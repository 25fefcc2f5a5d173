// Stand-in for media3's AnalyticsListener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.analytics

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Metadata
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/** Player events with their timing; every callback does nothing unless overridden. */
interface AnalyticsListener {
    /** When and in which media an event happened. */
    class EventTime

    fun onAudioAttributesChanged(eventTime: EventTime, audioAttributes: AudioAttributes) {}

    fun onMetadata(eventTime: EventTime, metadata: Metadata) {}

    fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {}

    fun onCues(eventTime: EventTime, cues: List<Cue>) {}

    fun onCues(eventTime: EventTime, cueGroup: CueGroup) {}

    fun onDeviceInfoChanged(eventTime: EventTime, deviceInfo: DeviceInfo) {}

    fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {}

    fun onVideoSizeChanged(
        eventTime: EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float,
    ) {}
}
