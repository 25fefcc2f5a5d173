/*
 * Immutable wrapper around a single string value that is fixed at construction.
 */
package net.sydalor.android.media.cache;

public final class ContentKey {
    public final String value;

    public ContentKey(String value) {
        super();
        this.value = value;
    }
}
