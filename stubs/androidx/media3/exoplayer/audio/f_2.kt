// Stand-in for media3's obfuscated stream-event callback of DefaultAudioSink (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.audio

import android.media.AudioTrack
import net.sydalor.android.audio.AudioTrackMonitor

/** The AudioTrack stream-event callback that [monitor] registers and detaches. */
class f_2(@JvmField val monitor: AudioTrackMonitor) : AudioTrack.StreamEventCallback()
