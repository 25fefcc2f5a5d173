/*
 * Tells a binary search where a target sample lies relative to the current input position by
 * peeking at two consecutive FLAC frame headers. The sample-number holder is shared across calls
 * and filled by each header check; readSampleNumber returns its value, or the stream's total
 * sample count once the scan runs out of input.
 */
package net.sydalor.android.flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
   public final FlacStreamMetadata streamMetadata;
   public final int frameOffset;
   public final FlacFrameReader.SampleNumberHolder sampleHolder;

   public FlacTimestampSeeker(FlacStreamMetadata streamMetadata, int frameOffset) {
      this.streamMetadata = streamMetadata;
      this.frameOffset = frameOffset;
      this.sampleHolder = new FlacFrameReader.SampleNumberHolder();
   }

   @Override
   public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSample) throws IOException {
      long currentOffset = input.getPosition();
      long firstSampleNumber = this.readSampleNumber(input);
      long firstEndPosition = input.getPeekPosition();
      // Skipping at least six bytes, or the minimum frame size if larger, keeps the second scan
      // from matching the header just read.
      input.advancePeekPosition(Math.max(6, this.streamMetadata.minFrameSize));
      long nextSampleNumber = this.readSampleNumber(input);
      long nextEndPosition = input.getPeekPosition();
      // Example: first frame at sample 4096, next at 8192. Target 5000 is found; 9000 is
      // underestimated from 8192; 3000 is overestimated from 4096 at the starting offset.
      return firstSampleNumber <= targetSample && nextSampleNumber > targetSample
         ? BinarySearchSeeker.TimestampSearchResult.targetFoundResult(firstEndPosition)
         : (nextSampleNumber <= targetSample
            ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextSampleNumber, nextEndPosition)
            : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(firstSampleNumber, currentOffset));
   }

   // Peeks forward to the next frame header; near the end of input it skips to the end
   // and reports the total sample count.
   public final long readSampleNumber(ExtractorInput input) throws IOException {
      // The last six bytes of input are never tested as the start of a header.
      while(input.getPeekPosition() < input.getLength() - 6L
            && !FlacFrameReader.checkFrameHeaderFromPeek(input, this.streamMetadata, this.frameOffset, this.sampleHolder)) {
         input.advancePeekPosition(1);
      }

      if(input.getPeekPosition() >= input.getLength() - 6L) {
         input.advancePeekPosition((int)(input.getLength() - input.getPeekPosition()));
         return this.streamMetadata.totalSamples;
      }

      return this.sampleHolder.sampleNumber;
   }
}
