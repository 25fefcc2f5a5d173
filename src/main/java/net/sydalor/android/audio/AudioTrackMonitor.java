/*
 * Ties a sink to a handler on the constructing thread's looper and to one stream event callback
 * built around this monitor; detachTrack undoes both for a given track.
 */
package net.sydalor.android.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioTrackMonitor {
   public final DefaultAudioSink sink;
   public final Handler handler;
   public final androidx.media3.exoplayer.audio.f_2 eventCallback;

   public AudioTrackMonitor(DefaultAudioSink sink) {
      this.sink = sink;
      this.handler = new Handler(Looper.myLooper());
      this.eventCallback = new androidx.media3.exoplayer.audio.f_2(this);
   }
   
   public final void detachTrack(AudioTrack track) {
      track.unregisterStreamEventCallback(this.eventCallback);
      // A null token clears every pending callback and message on this handler, not only ones
      // posted for this track.
      this.handler.removeCallbacksAndMessages(null);
   }
}
