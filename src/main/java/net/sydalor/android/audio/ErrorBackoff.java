/*
 * Serves two separate roles through the same three fields. Built with no arguments, it batches
 * repeated errors: the record methods keep the first error, start a deadline only when a shared
 * counter read under its lock is zero, and throw the kept error once a call arrives at or after
 * that deadline, while getNextCheckMs reports when to call again. Built with a channel, offset and
 * length, it feeds that file region to digests, and getNextCheckMs then returns the length.
 */
package net.sydalor.android.audio;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.google.android.gms.internal.ads.zzro;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import net.sydalor.android.digest.DigestSource;

public final class ErrorBackoff implements DigestSource {
   public Object pendingError = null;
   /**
    * C.TIME_UNSET marks a deadline or check time as unset.
    */
   public long deadlineMs = C.TIME_UNSET;
   public long nextCheckMs = C.TIME_UNSET;

   public ErrorBackoff() {
   }

   public ErrorBackoff(FileChannel channel, long offset, long length) {
      this.pendingError = channel;
      this.deadlineMs = offset;
      this.nextCheckMs = length;
   }

   // Holds the first error; once no release is pending a 200 ms deadline starts,
   // after which the held error is thrown with later ones suppressed.
   public void recordStreamError(Exception error) {
      try {
         long now = SystemClock.elapsedRealtime();
         if(this.pendingError == null) {
            this.pendingError = error;
         }

         // Example: a first error at 1000 ms with the counter at zero sets the deadline to 1200
         // and the next check to 1050; an error at 1100 only moves the check to 1150; an error at
         // 1250 is attached to the first, and the first is thrown. While the counter stays above
         // zero no deadline is set, so errors keep being held.
         if(this.deadlineMs == C.TIME_UNSET) {
            boolean releasesPending = false;
            synchronized(zzro.d0) {
               if(zzro.f0 > 0) {
                  releasesPending = true;
               }
            }

            if(!releasesPending) {
               this.deadlineMs = 200L + now;
            }
         }

         if(this.deadlineMs != C.TIME_UNSET && now >= this.deadlineMs) {
            // Throwable.addSuppressed rejects an exception suppressing itself, so the held object
            // is not attached to itself.
            if(this.pendingError != error) {
               ((Exception)this.pendingError).addSuppressed(error);
            }

            Exception pending = (Exception)this.pendingError;
            // Resetting all three fields before the throw lets the next error start a fresh batch.
            this.pendingError = null;
            this.deadlineMs = C.TIME_UNSET;
            this.nextCheckMs = C.TIME_UNSET;
            throw pending;
         }

         this.nextCheckMs = now + 50L;
      } catch (Throwable thrown) {
         // The generic cast lets the held exception and any other throwable leave unwrapped.
         throw sneakyThrow(thrown);
      }

   }
   
   // Same as recordStreamError, but waits on the releases of DefaultAudioSink.
   public void recordSinkError(Exception error) {
      try {
         long now = SystemClock.elapsedRealtime();
         if(this.pendingError == null) {
            this.pendingError = error;
         }

         if(this.deadlineMs == C.TIME_UNSET) {
            boolean releasesPending = false;
            synchronized(DefaultAudioSink.o0) {
               if(DefaultAudioSink.q0 > 0) {
                  releasesPending = true;
               }
            }

            if(!releasesPending) {
               this.deadlineMs = 200L + now;
            }
         }

         if(this.deadlineMs != C.TIME_UNSET && now >= this.deadlineMs) {
            if(this.pendingError != error) {
               ((Exception)this.pendingError).addSuppressed(error);
            }

            Exception pending = (Exception)this.pendingError;
            this.pendingError = null;
            this.deadlineMs = C.TIME_UNSET;
            this.nextCheckMs = C.TIME_UNSET;
            throw pending;
         }

         this.nextCheckMs = now + 50L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   @Override
   public final long getNextCheckMs() {
      return this.nextCheckMs;
   }

   @Override
   public final void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException {
      // The region starts at the constructor's base offset plus the requested offset; pendingError
      // holds the channel only when the three-argument constructor was used.
      MappedByteBuffer buffer = ((FileChannel)this.pendingError).map(FileChannel.MapMode.READ_ONLY, offset + this.deadlineMs, (long)length);
      buffer.load();

      for(int i = 0; i < digests.length; ++i) {
         MessageDigest digest = digests[i];
         ((Buffer)buffer).position(0);
         digest.update(buffer);
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
