// Stand-in for Braze's BrazeNotificationStyleFactory (the real SDK is not served here).
package com.braze.push

/** Picks the style of a push notification. */
class BrazeNotificationStyleFactory {
    /**
     * Log messages of picking a notification style. Callers reach them through a null Companion
     * reference, so they are static members of this object.
     */
    object Companion {
        @JvmStatic
        fun a(): String = "Big picture notification has no image"

        @JvmStatic
        fun b(): String = "Big text notification has no text"

        @JvmStatic
        fun e(): String = "Using the big text notification style"

        @JvmStatic
        fun g(): String = "Using the default notification style"

        @JvmStatic
        fun h(): String = "Using the big picture notification style"

        @JvmStatic
        fun j(): String = "Inline image notification has no image"

        @JvmStatic
        fun k(): String = "Using the inline image notification style"

        @JvmStatic
        fun m(): String = "Conversation notification has no messages"

        @JvmStatic
        fun n(imageUrl: String?): String = "Could not load the notification image from $imageUrl"

        @JvmStatic
        fun o(): String = "Story notification has no pages"

        @JvmStatic
        fun q(): String = "Using the conversation notification style"

        @JvmStatic
        fun s(): String = "Using the story notification style"
    }
}
