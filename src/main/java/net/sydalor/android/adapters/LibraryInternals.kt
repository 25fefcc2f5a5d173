package net.sydalor.android.adapters

import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * okhttp's RealWebSocket cancels its call once a close was enqueued and the peer did not answer in
 * time: the deferred cancel task of [webSocket].
 */
internal fun RealWebSocket.Companion.b(webSocket: RealWebSocket) {
    webSocket.cancel()
}

/** okhttp's RealWebSocket closes the frame [writer] it took out once the close frame is written. */
internal fun RealWebSocket.Companion.a(writer: WebSocketWriter) {
    writer.closeQuietly()
}
