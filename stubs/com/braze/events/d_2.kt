// Stand-in for an obfuscated Braze SDK event messenger (the real SDK is not served here).
package com.braze.events

/** Hands Braze's events to their subscribers; its companion builds the log messages. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(messenger: d_2, eventClass: Class<*>, event: Any?): String =
            "Publishing $event to the subscribers of ${eventClass.simpleName} on $messenger"
    }
}
