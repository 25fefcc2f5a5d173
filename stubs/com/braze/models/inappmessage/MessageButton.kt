// Stand-in for Braze's MessageButton (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages of an in-app message button. */
class MessageButton {
    companion object {
        @JvmStatic
        fun b(): String = "Message button has no text"

        @JvmStatic
        fun c(): String = "Message button has no click action"

        @JvmStatic
        fun d(): String = "Could not read a message button"
    }
}
