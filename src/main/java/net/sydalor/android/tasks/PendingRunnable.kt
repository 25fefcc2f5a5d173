package net.sydalor.android.tasks

/** A runnable posted on a handler to run [action] later; removable until it runs. */
class PendingRunnable(private val action: Runnable) : Runnable {
    override fun run() = action.run()
}
