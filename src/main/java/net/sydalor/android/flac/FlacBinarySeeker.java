/*
 * Adds no behaviour to BinarySearchSeeker; its one constructor forwards the timestamp converter,
 * seeker, duration, time and byte bounds, frame size estimate and minimum search range unchanged.
 */
package net.sydalor.android.flac;

import androidx.media3.extractor.BinarySearchSeeker;

public final class FlacBinarySeeker extends BinarySearchSeeker {
   public FlacBinarySeeker(BinarySearchSeeker.SeekTimestampConverter converter, BinarySearchSeeker.TimestampSeeker seeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
      super(converter, seeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
   }
}
