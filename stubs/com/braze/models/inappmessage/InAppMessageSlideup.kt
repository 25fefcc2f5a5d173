// Stand-in for Braze's InAppMessageSlideup (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages of a slideup in-app message. */
class InAppMessageSlideup {
    companion object {
        @JvmStatic
        fun l(): String = "Slideup in-app message has no click action"

        @JvmStatic
        fun m(): String = "Could not read the slide direction of a slideup in-app message"
    }
}
