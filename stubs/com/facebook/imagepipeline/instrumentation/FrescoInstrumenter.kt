// Stand-in for Fresco's FrescoInstrumenter (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.instrumentation

import android.os.SystemClock
import android.util.Log

/** Traces the pipeline's background work: each piece is begun, possibly marked failed, and ended. */
object FrescoInstrumenter {
    private const val TAG = "FrescoInstrumenter"

    /** A piece of work begun for [tag]; [name] says what it is. */
    class Work(val tag: Any?, val name: String?) {
        val startedAt: Long = SystemClock.elapsedRealtime()
    }

    /** Begins work for [tag]; the token returned is handed to [onEndWork]. */
    @JvmStatic
    fun onBeginWork(tag: Any?, name: String?): Any? = Work(tag, name)

    /** Records that the work for [tag] failed with [th]. */
    @JvmStatic
    fun markFailure(tag: Any?, th: Throwable) {
        Log.w(TAG, "Work for $tag failed", th)
    }

    /** Ends the work of [token] (as [onBeginWork] gave it). */
    @JvmStatic
    fun onEndWork(token: Any?) {
        val work = token as? Work ?: return
        Log.v(TAG, "Work ${work.name ?: ""} for ${work.tag} took ${SystemClock.elapsedRealtime() - work.startedAt} ms")
    }
}
