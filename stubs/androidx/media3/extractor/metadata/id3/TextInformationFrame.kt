// Stand-in for Media3's ID3 text information frame (media3-extractor is an AAR, not served here).
package androidx.media3.extractor.metadata.id3

import androidx.media3.common.Metadata

/** An ID3 text frame: its frame [id] (e.g. "TXXX"), [description] and [values]. */
class TextInformationFrame(val id: String, val description: String?, val values: List<String>) : Metadata.Entry {
    /** The first value. */
    val value: String
        get() = values[0]
}
