// Stand-in for an obfuscated Braze SDK internal connection class (the real SDK is not served here).
package com.braze.communication.dust

import kotlin.jvm.internal.Ref

/** Log messages of a Braze streaming connection's events. */
class h {
    companion object {
        @JvmStatic
        fun a(ref: Ref.ObjectRef<*>): String = "Connection event ${ref.element} received"
    }
}
