// Stand-in for media3's AnalyticsListener (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.analytics

import android.util.SparseArray
import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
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

    /** The [flags] of one round of events, with the time of each event in [eventTimes]. */
    class Events(val flags: FlagSet, val eventTimes: SparseArray<EventTime>)

    fun onEvents(player: Player, events: Events) {}

    fun onPlaybackParametersChanged(eventTime: EventTime, playbackParameters: PlaybackParameters) {}

    fun onTrackSelectionParametersChanged(eventTime: EventTime, trackSelectionParameters: TrackSelectionParameters) {}

    fun onAvailableCommandsChanged(eventTime: EventTime, availableCommands: Player.Commands) {}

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
