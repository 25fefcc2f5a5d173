/*
 * Runs one of eleven unrelated jobs chosen by type, casting first and second to the classes that
 * job expects. The jobs run a callable under a temporary thread name, delete a key store entry,
 * apply a WorkManager worker resolution, decode bitmaps from bytes or a URI, cache a sampling draw
 * per key, emit network status, clear Fresco disk caches, serve a cached value or fetch it, look
 * up query states, and start a messaging service. Branches without a natural result return Unit,
 * or null for the cache clearing.
 */
package net.sydalor.android.tasks

import androidx.media3.datasource.BitmapUtil
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.work.impl.WorkerWrapper

import arrow.core.getOrElse
import arrow.core.toOption

import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.google.common.util.concurrent.Callables
import com.google.firebase.messaging.ServiceStarter
import com.welredor.android.common.cache.Cache
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.queryengine.queries.QueryStates

import io.reactivex.ObservableEmitter
import io.reactivex.Single

import net.sydalor.android.callbacks5.DispatchFunction1
import net.sydalor.android.dispatch6.ConsumerAdapter
import net.sydalor.android.identity.DebugLogger
import net.sydalor.android.work.WorkerResolution
import net.sydalor.android.collections.MapUtils

import java.util.concurrent.Callable

class MultiTaskCallable(val type: Int, val first: Any?, val second: Any?): Callable<Any?> {
    override fun call(): Any? {
        when(type) {
            0 ->  {
                val supplier = (first as ThreadNameSupplier)
                val callable = (second as Callable<*>)
                val currentThread = Thread.currentThread()
                val oldName: String = currentThread.name
                // trySetName reports whether the rename happened, so the old name is put back only
                // when it really changed, and the finally does this even if the callable throws.
                val threadRenamed = trySetName(supplier.get() as String, currentThread)
                try {
                    return callable.call()
                } finally {
                    if (threadRenamed) {
                        trySetName(oldName, currentThread)
                    }
                }
            }
            1 ->  {
                val debugLogger = (first as DebugLogger)
                val alias = (second as String)
                debugLogger.keyStore.deleteEntry(alias)
                // Unit is returned so the Callable yields a value once the alias is deleted.
                return Unit
            }
            2 -> {
                val resolution = (first as WorkerResolution)
                val workerWrapper = (second as WorkerWrapper)
                // Finished returns onWorkFinished's result, Failed marks the worker failed and
                // yields false, and ResetWorkerStatus returns resetWorkerStatus's result.
                return when (resolution) {
                    is WorkerWrapper.Resolution.Finished -> workerWrapper.onWorkFinished(resolution.result)
                    is WorkerWrapper.Resolution.Failed -> {
                        workerWrapper.setFailed(resolution.result)
                        false
                    }
                    is WorkerWrapper.Resolution.ResetWorkerStatus -> workerWrapper.resetWorkerStatus(resolution.reason)
                }
            }
            3 -> {
                val loader = (first as DataSourceBitmapLoader)
                val data = (second as ByteArray)
                // The full array length is passed, so every byte is decoded, using the loader's c
                // and d.
                return BitmapUtil.decode(
                    data,
                    data.size,
                    loader.c,
                    loader.d
                )
            }
            4 ->  {
                val loader = (first as DataSourceBitmapLoader)
                val uri = (second as android.net.Uri)
                val dataSource = loader.b.createDataSource()
                val options = loader.c
                return try {
                    // The source is opened on the URI and read to the end before decoding; the
                    // finally closes it whether open, read or decode fails.
                    dataSource.open(DataSpec(uri))
                    val data = DataSourceUtil.readToEnd(dataSource)
                    BitmapUtil.decode(
                        data,
                        data.size,
                        options,
                        loader.d
                    )
                } finally {
                    dataSource.close()
                }
            }
            5 -> {
                // samplingDraw holds a single key-number pair. With a pair stored for "a", a
                // lookup for "a" reuses its number, while a lookup for "b" draws a new number and
                // overwrites the pair, so the next lookup for "a" draws again.
                val tracker = (first as MetricTrackerImpl)
                val key = (second as String)
                //attempt to find the key and return Option<Int>
                val cachedValue = tracker.samplingDraw.get()
                    .toOption()
                    .flatMap { cachedValue ->  cachedValue.takeIf { it.first == key }.toOption() }
                    .map { result -> result.second }
                //return the cached value or get and store a new one
                return cachedValue.orNull() ?: tracker.drawSamplingNumber.invoke()
                    .also { newValue -> tracker.samplingDraw.store(key to newValue) }
            }
            6 -> {
                val emitter = (first as ObservableEmitter<Any?>)
                val provider = (second as NetworkConnectivityProviderImpl)
                // A disposed emitter receives nothing, and the current status is not queried in
                // that case.
                if (!emitter.isDisposed) {
                    emitter.onNext(provider.getCurrentStatus(provider.context))
                }
                return Unit
            }
            7 -> {
                val diskCache = (second as BufferedDiskCache)
                // first is passed uncast to the instrumenter for begin, failure and end, and the
                // work token pairs onBeginWork with onEndWork.
                val workToken = FrescoInstrumenter.onBeginWork(first, null)
                try {
                    // g is cleared before a; if clearing g throws, a is left uncleared.
                    diskCache.g.clearAll()
                    diskCache.a.clearAll()
                } catch (t: Throwable) {
                    try {
                        FrescoInstrumenter.markFailure(first, t)
                        // On failure the error is recorded and rethrown, and the finally ends the
                        // token; on success the token is ended after the try, so onEndWork runs
                        // once on either path.
                        throw t
                    } finally {
                        FrescoInstrumenter.onEndWork(workToken)
                    }
                }
                FrescoInstrumenter.onEndWork(workToken)
                return null
            }
            8 -> {
                val cache = (first as Cache<Any>)
                val fetch = (second as () -> Single<Any?>)
                // A cached value is wrapped in Single.just and fetch is not called. On a miss,
                // fetch runs, and each success value goes to a consumer built over cache.
                return cache.get()
                    .toOption()
                    .map { value -> Single.just(value) }
                    .getOrElse { fetch.invoke()
                        .doOnSuccess(
                            ConsumerAdapter(
                                DispatchFunction1(cache, 21),
                                4
                            )
                        )
                    }
            }
            9 -> {
                val engine = (first as StateSyncManager)
                val newSegmentsAssigned = (second as String)
                // A stored pair counts only when its first element equals newSegmentsAssigned; any
                // other key or an empty repository yields new QueryStates over an empty map, and
                // nothing is stored.
                return engine.queryStatesRepository.get()
                    .toOption()
                    .filter { cachedValue -> cachedValue.first == newSegmentsAssigned }
                    .map { result -> result.second }
                    .getOrElse {
                        QueryStates.create(MapUtils.emptyMap())
                    }
            }
            else -> {
                val context = (first as android.content.Context)
                val intent = (second as android.content.Intent)
                // The messaging service is started through the ServiceStarter returned by a(), and
                // its result is returned unchanged.
                return ServiceStarter.a().startMessagingService(context, intent)
            }
        }
    }
}
