// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException, as its compiled name (Glide is an AAR, not served here).
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

/** Thrown when an image header is read past the end of its stream. */
public final class DefaultImageHeaderParser$Reader$EndOfFileException extends IOException {
    public DefaultImageHeaderParser$Reader$EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
