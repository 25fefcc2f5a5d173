package net.sydalor.android.messaging

import android.content.Intent

/** Ends the handling of message intents that were started wakeful. */
object IntentHandler {
    /** The extra that marks an intent whose handling holds the device awake. */
    const val EXTRA_WAKEFUL = "net.sydalor.android.messaging.wakeful"

    /** Handling of [intent] is done: its wakeful mark is removed. */
    @JvmStatic
    fun handle(intent: Intent) {
        intent.removeExtra(EXTRA_WAKEFUL)
    }
}
