/*
 * Puts three unrelated background jobs behind one Callable: type picks the job when call() runs,
 * and the other four constructor values are cast to that job's types. Type 0 fetches an encoded
 * image for a cache key, trying the lookup logged as the staging area before a disk read, with
 * checks for cancellation and thread interruption. Type 1 passes a new usage entity to a DAO
 * insert, and any other type returns an RxJava Maybe built from the configuration stream.
 */
package net.sydalor.android.cache

import com.facebook.cache.common.CacheKey
import com.facebook.common.logging.FLog
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import net.sydalor.android.di.CallbackDispatcher
import net.sydalor.android.sync.MappingAdapter

class MultiTaskCallable(private val type: Int, private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val arg4: Any?) : Callable<Any?> {

    @Throws(InterruptedException::class)
    override fun call(): Any? {
        when (type) {
            0 -> {
                val isCancelled = arg2 as AtomicBoolean
                val cache = arg3 as BufferedDiskCache
                val key = arg4 as CacheKey
                var closeableReference: CloseableReference<PooledByteBuffer>? = null
                var pooledByteBuffer: PooledByteBuffer? = null
                var encodedImage: EncodedImage? = null
                val token = FrescoInstrumenter.onBeginWork(arg1, null)
                try {
                    // Cancellation is checked once, before any lookup, so a flag set after this
                    // point does not stop the call.
                    if (isCancelled.get()) {
                        throw CancellationException()
                    }
                    val stagingArea = cache.g
                    val instrumentation = cache.f
                    encodedImage = stagingArea[key]
                    // A hit here skips the disk read, so instrumentation records exactly one hit
                    // or one miss per lookup.
                    if (encodedImage != null) {
                        FLog.v(
                            BufferedDiskCache.h,
                            "Found image for %s in staging area",
                            key.uriString
                        )
                        instrumentation.onStagingAreaHit(key)
                    } else {
                        FLog.v(
                            BufferedDiskCache.h,
                            "Did not find image for %s in staging area",
                            key.uriString
                        )
                        instrumentation.onStagingAreaMiss(key)
                        try {
                            pooledByteBuffer = cache.d(key)
                            // A null buffer is a plain miss and returns null with nothing to
                            // close, since closeableReference is still null and closeSafely
                            // ignores null.
                            if (pooledByteBuffer == null) {
                                return null
                            }
                            closeableReference = CloseableReference.of(pooledByteBuffer)
                            encodedImage = EncodedImage(closeableReference)
                        } catch (e: Exception) {
                            // A failed disk read is treated as a cache miss.
                            return null
                        } finally {
                            CloseableReference.closeSafely(closeableReference)
                        }
                    }
                    // Thread.interrupted() also clears the flag, so the interruption is carried on
                    // by the exception below; the image from either path is closed first, dropping
                    // this call's reference before the result is abandoned.
                    if (Thread.interrupted()) {
                        FLog.v(BufferedDiskCache.h, "Host thread was interrupted, decreasing reference count")
                        encodedImage?.close()
                        throw InterruptedException()
                    }
                    return encodedImage
                } catch (e: Throwable) {
                    FrescoInstrumenter.markFailure(arg1, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
            }

            1 -> {
                val tpdUsageRecorder = arg1 as ThirdPartyDataUsageRecorder
                val sdkConfiguration = arg2 as SdkConfiguration
                val id = arg3 as String
                val eventMap = arg4 as LinkedHashMap<Any?, Any?>
                // The entity gets 0L first and a date read from currentDate at call time; whatever
                // insertUsageIfChanged returns becomes the result of call().
                return tpdUsageRecorder.thirdPartyDataDao.insertUsageIfChanged(
                    sdkConfiguration.tpdUsageCacheSizeLimit,
                    ThirdPartyDataUsageEntity(
                        0L,
                        tpdUsageRecorder.currentDate.invoke(),
                        id,
                        eventMap
                    )
                )
            }

            else -> {
                val enrichmentSourceProvider = arg1 as EnrichmentSourceProvider
                val function1 = arg2 as Function1<*, *>
                val function0 = arg3 as Function0<*>
                val format = arg4 as String
                // getConfiguration() runs now, but the chain does nothing until subscribed;
                // firstOrError then takes only the first configuration and fails with
                // NoSuchElementException if the source completes without one.
                return enrichmentSourceProvider.configProvider.getConfiguration().firstOrError()
                    .map(MappingAdapter(function1, 3))
                    .flatMapMaybe(MappingAdapter(CallbackDispatcher(enrichmentSourceProvider, function0, 25, format), 4))
            }
        }
    }
}
