package net.sydalor.android.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Hands the `what` of each message it gets on [looper] to [onMessage]. */
class MessageHandler(looper: Looper, private val onMessage: (Int) -> Unit) : Handler(looper) {
    override fun handleMessage(msg: Message) = onMessage(msg.what)
}
