// Stand-in for an obfuscated Braze SDK internal connection class (the real SDK is not served here).
package com.braze.communication.dust

/** Log messages of a Braze streaming connection. */
class i {
    companion object {
        @JvmStatic
        fun a(url: String?, id: String?): String = "Connection $id to $url opened"

        @JvmStatic
        fun b(url: String?, reason: String?): String = "Connection to $url closed: $reason"

        @JvmStatic
        fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Connection opened to ${ref.element}"

        @JvmStatic
        fun b(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Connection closed to ${ref.element}"

        @JvmStatic
        fun a(url: String?): String = "Opening connection to $url"

        @JvmStatic
        fun b(url: String?): String = "Closing connection to $url"

        @JvmStatic
        fun c(message: String?): String = "Connection message: $message"

        @JvmStatic
        fun d(reason: String?): String = "Connection failed: $reason"

        @JvmStatic
        fun a(): String = "Connection is not open"

        @JvmStatic
        fun a(url: kotlin.jvm.internal.Ref.ObjectRef<*>, id: kotlin.jvm.internal.Ref.ObjectRef<*>): String =
            "Connection ${id.element} to ${url.element} opened"
    }
}
