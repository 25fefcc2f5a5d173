// Stand-in for Fresco's BytesRange (Fresco is served only as AARs).
package com.facebook.imagepipeline.common

/** A range of bytes of an image; its companion parses Content-Range headers. */
class BytesRange {
    companion object
}
