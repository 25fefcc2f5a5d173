/*
 * Serves a ByteBuffer's contents as a MediaDataSource: readAt moves the buffer's position to the
 * requested offset and copies from there, and getSize reports the limit.
 */
package net.sydalor.android.imaging;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Empty, so closing neither clears nor releases the buffer.
     */
    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] destination, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        int min;
        // Offsets at or past the limit return -1 for end of data; below it the int cast cannot
        // overflow, since limit is an int.
        if (position >= byteBuffer.limit()) {
            return -1;
        }
        ((Buffer) byteBuffer).position((int) position);
        // Copies at most what is left: limit 100, position 90 and size 32 give remaining 10, so 10
        // bytes land at destination[offset] and 10 is returned.
        min = Math.min(size, byteBuffer.remaining());
        byteBuffer.get(destination, offset, min);
        return min;
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.buffer.limit();
    }
}
