/*
 * Digests a Long option the same way: key bytes, then the value's eight big-endian bytes written
 * into one shared buffer under its lock.
 */
package net.sydalor.android.imaging;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long number = (Long) value;
        // There is no null check, so a null value throws NullPointerException at longValue after
        // the key bytes are already digested.
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = this.buffer;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(this.buffer.putLong(number.longValue()).array());
        }
    }
}
