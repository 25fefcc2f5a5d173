/*
 * Wraps System.currentTimeMillis as a function object, with one shared instance exposed statically
 * for callers that need a clock.
 */
package net.sydalor.android.callbacks3

class CurrentTimeMillisFunction() : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        val CURRENT_TIME_MILLIS = CurrentTimeMillisFunction()
    }
}
