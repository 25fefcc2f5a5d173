package net.sydalor.android.delegate

import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import java.io.Closeable
import kotlin.jvm.internal.Ref

/**
 * okhttp's RealWebSocket closes the streams, reader or writer that a frame write took out of the
 * socket once the write is done; [ref] holds what is to be closed (null: nothing).
 */
internal fun RealWebSocket.Companion.c(ref: Ref.ObjectRef<*>) {
    (ref.element as? Closeable)?.closeQuietly()
}
