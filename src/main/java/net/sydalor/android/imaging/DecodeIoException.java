/*
 * IOException subtype carrying only a message, with a fixed serialVersionUID so its serialized
 * form stays stable.
 */
package net.sydalor.android.imaging;

import java.io.IOException;

public final class DecodeIoException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public DecodeIoException(String message) {
        super(message);
    }
}
