/*
 * Feeds an Integer option into a Glide cache-key digest as the key bytes followed by the value's
 * four big-endian bytes, reusing one scratch buffer.
 */
package net.sydalor.android.imaging;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        // A null value leaves the digest untouched, key bytes included.
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putInt(num.intValue()).array());
        }
    }
}
