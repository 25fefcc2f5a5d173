// Stand-in for an obfuscated Braze SDK internal connection class (the real SDK is not served here).
package com.braze.communication.dust

import kotlin.jvm.internal.Ref

/** Log messages of a Braze streaming connection's events. */
class h {
    companion object {
        @JvmStatic
        fun a(ref: Ref.ObjectRef<*>): String = "Connection event ${ref.element} received"

        @JvmStatic
        fun a(event: String?): String = "Connection event $event received"

        @JvmStatic
        fun a(): String = "Connection event received"

        @JvmStatic
        fun b(): String = "Connection event could not be read"

        @JvmStatic
        fun c(): String = "Connection event ignored"

        @JvmStatic
        fun d(): String = "Connection event handled"

        @JvmStatic
        fun e(): String = "Connection events stopped"
    }
}
