// Stand-in for an events library's EventLogger (not served here).
package events

import android.util.Log

/** Logs events by tag; [entries] keeps each logged tag with the callback that builds its details. */
class EventLogger {
    val entries = mutableListOf<Pair<String, Function1<*, *>>>()

    companion object {
        @JvmStatic
        fun log(logger: EventLogger, tag: String, callback: Function1<*, *>) {
            synchronized(logger.entries) { logger.entries += tag to callback }
            Log.d(tag, "Event logged")
        }
    }
}
