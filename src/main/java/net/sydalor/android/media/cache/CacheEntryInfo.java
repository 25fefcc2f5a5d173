/*
 * Immutable record holding an identifier, a metadata flag and a millisecond timestamp, all set
 * once in the constructor.
 */
package net.sydalor.android.media.cache;

public final class CacheEntryInfo {

    public final String id;

    public final boolean metadata;

    public final long timeMillis;

    public CacheEntryInfo(long timeMillis, boolean metadata, String id) {
        super();

        this.id = id;
        this.metadata = metadata;
        this.timeMillis = timeMillis;
    }
}
