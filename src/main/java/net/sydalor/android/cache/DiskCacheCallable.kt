/*
 * Wraps one disk cache operation on a single key in a Callable, picked by type when call() runs,
 * with each run bracketed by FrescoInstrumenter begin and end calls tied to arg1.
 */
package net.sydalor.android.cache

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import java.util.concurrent.Callable

/** Disk cache work for one key: 0 checks for it, 1 removes it, anything else probes it. */
class DiskCacheCallable(private val arg1: Any?, private val arg2: BufferedDiskCache, private val arg3: CacheKey?, private val type: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (type) {
            0 -> {
                // The token from onBeginWork reaches onEndWork in finally, so the work is closed
                // on return and on throw alike.
                val token = FrescoInstrumenter.onBeginWork(arg1, null)
                try {
                    return arg2.b(arg3!!)
                } catch (e: Throwable) {
                    // The failure is recorded against arg1, then rethrown as is to the caller of
                    // call().
                    FrescoInstrumenter.markFailure(arg1, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
            }

            1 -> {
                val token = FrescoInstrumenter.onBeginWork(arg1, null)
                try {
                    arg2.g.remove(arg3)
                    arg2.a.remove(arg3!!)
                    return null
                } catch (e: Throwable) {
                    FrescoInstrumenter.markFailure(arg1, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
            }

            else -> {
                val token = FrescoInstrumenter.onBeginWork(arg1, null)
                try {
                    // This branch has no catch, so a failed probe skips markFailure and only the
                    // end of work is recorded.
                    arg2.a.probe(arg3!!)
                    return null
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
            }
        }
    }
}
