package net.sydalor.android.session

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the references held on sessions; a released reference tells its listener and leaves [references]. */
class SessionController {
    val references: MutableList<SessionReference> = CopyOnWriteArrayList()

    /** A hold on session [id], given back to [listener] once released. */
    class SessionReference(val controller: SessionController, val id: String, val listener: Listener?) {
        var released = false
    }

    fun interface Listener {
        fun release(id: String)
    }

    /** Hands session events to the subscribers in [subscribers]. */
    object EventNotifier {
        val subscribers: MutableList<(SessionEvent) -> Unit> = CopyOnWriteArrayList()

        @JvmStatic
        fun dispatch(event: SessionEvent) = subscribers.forEach { it(event) }
    }
}
