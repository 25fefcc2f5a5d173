// Stand-in for Fresco's FLog (Fresco is an AAR, not served here).
package com.facebook.common.logging

import android.util.Log

/** Fresco's logger: messages are formatted with their argument and logged under the class's name. */
object FLog {
    @JvmStatic
    fun v(cls: Class<*>, msg: String, arg1: Any?) {
        Log.v(cls.simpleName, String.format(null, msg, arg1))
    }

    @JvmStatic
    fun v(cls: Class<*>, msg: String) {
        Log.v(cls.simpleName, msg)
    }
}
