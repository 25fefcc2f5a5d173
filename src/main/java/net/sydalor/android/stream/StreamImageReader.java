package net.sydalor.android.stream;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.facebook.cache.common.WriterCallback;
import com.facebook.common.internal.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sydalor.android.imaging.StreamReader;

/**
 * Reads image bytes from a stream it does not close. All methods advance the same stream position.
 */
public final class StreamImageReader implements WriterCallback, StreamReader {
    private final InputStream stream;

    //------------------------------------------------------------------------------
    // Ctor
    //------------------------------------------------------------------------------

    public StreamImageReader(InputStream is) {
        stream = is;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------------------
    // StreamReader interface
    //--------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public short readShort() {
        try {
            // One byte, 0 to 255, is returned despite the short type.
            int b = stream.read();
            if (b == -1) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }

            return (short) b;
        } catch (Throwable thrown) {
            // The original throwable, checked or not, leaves unchanged, including the end-of-file
            // exception thrown above.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int read(int length, byte[] bytes) {
        try {
            int read = 0;
            int curReadCount = 0;
            // Loops because a single read may return fewer bytes than asked. bytes must hold at
            // least length entries.
            while ((read < length)
                    && ((curReadCount = stream.read(bytes, read, length - read)) != -1)) {
                read += curReadCount;
            }

            // The method throws only when the stream ended before any byte was read. A partial
            // read returns the smaller count, and length of 0 returns 0 without throwing.
            if ((read == 0) && (curReadCount == -1)) {
                throw new DefaultImageHeaderParser$Reader$EndOfFileException();
            }

            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int available() {
        // Consumes two bytes high byte first, so 0x12 then 0x34 gives 0x1234, which is 4660. It
        // throws at end of stream.
        return ((((int) readShort()) & 0xff) << 8)
                | (((int) readShort()) & 0xff);
    }

    @Override
    public long skip(long skipAmount) {
        try {
            // A negative or zero request skips nothing and returns 0.
            if (skipAmount < 0L) {
                return 0L;
            }

            long skip = skipAmount;
            long curSkip;
            while (skip > 0L) {
                curSkip = stream.skip(skip);
                if (curSkip > 0) {
                    skip -= curSkip;
                } else {
                    // skip made no progress; read a single byte instead, stopping at end of stream
                    if (stream.read() == -1) {
                        break;
                    }

                    skip--;
                }
            }

            // This is the number of bytes actually passed. Asking for 10 with 4 left returns 4.
            curSkip = skipAmount - skip;

            return curSkip;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(OutputStream jpegFile) throws IOException {
        // Copies whatever remains after earlier reads and skips.
        ByteStreams.copy(stream, jpegFile);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
