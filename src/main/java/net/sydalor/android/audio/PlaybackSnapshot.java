/*
 * Pairs playback parameters with a start and end time in microseconds, both fixed at construction,
 * while currentUs starts at zero and can be changed later.
 */
package net.sydalor.android.audio;

import androidx.media3.common.PlaybackParameters;

public final class PlaybackSnapshot {
   public final PlaybackParameters playbackParameters;
   public final long startUs;
   public final long endUs;
   public long currentUs = 0L;

   public PlaybackSnapshot(PlaybackParameters playbackParameters, long startUs, long endUs) {
      this.playbackParameters = playbackParameters;
      this.startUs = startUs;
      this.endUs = endUs;
   }
}
