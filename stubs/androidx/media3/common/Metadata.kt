// Stand-in for Media3's Metadata (media3-common is an AAR, not served here).
package androidx.media3.common

/** Timed metadata found in a media stream: its [entries], in stream order. */
class Metadata(vararg entries: Entry) {
    private val entries = entries.toList()

    /** One piece of metadata, e.g. an ID3 frame. */
    interface Entry

    /** The number of entries. */
    fun length(): Int = entries.size

    /** The entry at [index]. */
    fun get(index: Int): Entry = entries[index]
}
