/*
 * Runs one of five deferred jobs chosen by type, reading inputs from first, second and third after
 * casting each to the class that job expects. The jobs are invoking a method by reflection,
 * submitting a wrapped callable to an executor, loading a work spec and its tags from a
 * WorkManager database, reloading a Guava cache entry synchronously, and inserting a batch of
 * events. Exceptions from any job propagate out of call.
 */
package net.sydalor.android.tasks

import androidx.work.impl.Processor

import com.google.common.cache.CacheLoader
import com.google.common.util.concurrent.SimpleTimeLimiter
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl

import net.sydalor.android.executors.ExecutorWrapper
import net.sydalor.android.wrappers.WrappedTask

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Callable

@Suppress("SpreadOperator")
class MultiCallable(val first: Any?, val second: Any?, val type: Int, val third: Any?): Callable<Any?> {
    override fun call(): Any? {
        when(type) {
            0 -> {
                val function = (first as Method)
                    val instance = (second)
                    val params = (third as Array<Any?>)
                    return try {
                        //instance = null if static
                        function(instance, *params)
                    } catch (e: InvocationTargetException) {
                        // The invoked method's own Exception or Error is rethrown instead of the
                        // reflection wrapper; if the cause is neither, or is null, the
                        // InvocationTargetException itself is thrown.
                        throw e.cause as? Exception ?: e.cause as? Error ?: e
                        throw AssertionError() // Can't happen
                }
            }
            1 -> {
                val scheduler = (first as ExecutorWrapper)
                val callable = (second as Callable<*>)
                val handler = (third as io.reactivex.internal.functions.d_2)
                // The result is the Future returned by submit, not the callable's value; the
                // callable runs later on the executor, wrapped together with handler.
                return scheduler.executor.submit(
                    WrappedTask(
                        16,
                        callable,
                        handler
                    )
                )
            }
            2 -> {
                val processor = (first as Processor)
                val workSpecIdStrings = (second as ArrayList<String>)
                val workSpecId = (third as String)
                val workDatabase = processor.e
                // The tags for workSpecId are appended to the caller's list as a side effect, so
                // one call yields both the tags and the returned spec.
                workSpecIdStrings.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(workSpecId))
                return workDatabase.workSpecDao().getWorkSpec(workSpecId)
            }
            // reload gives a ListenableFuture, and get blocks this thread until the new value is
            // ready, rethrowing a failure wrapped in ExecutionException.
            3 -> return (first as CacheLoader<Any, Any>).reload(second as Any, third as Any).get()
            else -> {
                val eventProcessor = (first as ThirdPartyDataEventProcessorImpl)
                val sessionId = (second as Int)
                val events = (third as List<EventEntity>)
                // The list is spread into a vararg array, so an empty list still makes one insert
                // call, with no events.
                return eventProcessor.eventDao.insertEvents(sessionId, *events.toTypedArray())
            }
        }
    }
}
