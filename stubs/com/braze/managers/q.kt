// Stand-in for an obfuscated Braze SDK internal manager (the real SDK is not served here).
package com.braze.managers

/** Log messages of a Braze manager; the one-argument ones name the manager instance. */
class q {
    companion object {
        @JvmStatic
        fun a(manager: q): String = "Manager $manager started"

        @JvmStatic
        fun b(manager: q): String = "Manager $manager stopped"

        @JvmStatic
        fun c(manager: q): String = "Manager $manager is busy"

        @JvmStatic
        fun d(manager: q): String = "Manager $manager is idle"

        @JvmStatic
        fun e(manager: q): String = "Manager $manager flushed its queue"

        @JvmStatic
        fun f(manager: q): String = "Manager $manager retries later"

        @JvmStatic
        fun g(manager: q): String = "Manager $manager failed"

        @JvmStatic
        fun a(): String = "Manager: nothing queued"

        @JvmStatic
        fun e(): String = "Manager: queue flushed"

        @JvmStatic
        fun g(): String = "Manager: request failed"

        @JvmStatic
        fun h(): String = "Manager: request started"

        @JvmStatic
        fun i(): String = "Manager: request succeeded"

        @JvmStatic
        fun j(): String = "Manager: request retried"

        @JvmStatic
        fun k(): String = "Manager: request dropped"

        @JvmStatic
        fun m(): String = "Manager: session started"

        @JvmStatic
        fun n(): String = "Manager: session ended"

        @JvmStatic
        fun o(): String = "Manager: session sealed"

        @JvmStatic
        fun q(): String = "Manager: network unavailable"

        @JvmStatic
        fun s(): String = "Manager: network available"

        @JvmStatic
        fun t(): String = "Manager: sdk disabled"

        @JvmStatic
        fun w(): String = "Manager: sdk enabled"

        @JvmStatic
        fun y(): String = "Manager: data wiped"

        @JvmStatic
        fun z(): String = "Manager: shutting down"
    }
}
