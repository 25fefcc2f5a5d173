// Stand-in for the Nativo SDK (closed, not served here).
package com.nativo.core

/** The SDK's logger, writing to the Android log under its tag. */
object Log {
    private const val TAG = "Nativo"

    @JvmStatic
    fun error(message: String) {
        android.util.Log.e(TAG, message)
    }
}
