// Stand-in for Braze's InAppMessageImmersiveBase (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages of an immersive (full-screen or modal) in-app message. */
class InAppMessageImmersiveBase {
    companion object {
        @JvmStatic
        fun l(): String = "Immersive in-app message has no header text"

        @JvmStatic
        fun m(): String = "Immersive in-app message has no buttons"

        @JvmStatic
        fun o(): String = "Could not read the buttons of an immersive in-app message"
    }
}
