// Stand-in for Fresco's BufferedDiskCache (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.cache

import com.facebook.cache.common.CacheKey
import com.facebook.cache.disk.FileCache
import com.facebook.common.logging.FLog
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteStreams
import java.io.IOException

/**
 * Disk cache of encoded images: [a] is the disk cache itself, [g] the staging area of images being
 * written, [f] is told of staging-area hits and misses; [c] copies an image's bytes into its cache
 * file.
 */
class BufferedDiskCache(
    @JvmField val c: PooledByteStreams,
    @JvmField val a: FileCache,
    @JvmField val g: StagingArea,
    @JvmField val f: ImageCacheStatsTracker,
) {
    /** Whether [key] is held, in the staging area or on disk; a disk cache that fails counts as not holding it. */
    fun b(key: CacheKey): Boolean {
        val staged = g[key]
        if (staged != null) {
            FLog.v(h, "Found image for %s in staging area", key.uriString)
            f.onStagingAreaHit(key)
            return true
        }
        FLog.v(h, "Did not find image for %s in staging area", key.uriString)
        f.onStagingAreaMiss(key)
        return try {
            a.hasKey(key)
        } catch (e: Exception) {
            false
        }
    }

    /** Reads the bytes stored on disk for [key]; null when the disk cache has none. */
    @Throws(IOException::class)
    fun d(key: CacheKey): PooledByteBuffer? {
        FLog.v(h, "Disk cache read for %s", key.uriString)
        val resource = a.getResource(key)
        if (resource == null) {
            FLog.v(h, "Disk cache miss for %s", key.uriString)
            return null
        }
        FLog.v(h, "Found entry in disk cache for %s", key.uriString)
        return ByteArrayBuffer(resource.read())
    }

    /** Bytes read from the disk cache, held in memory. */
    private class ByteArrayBuffer(private var bytes: ByteArray?) : PooledByteBuffer {
        override fun size(): Int = checkNotNull(bytes) { "The buffer is closed" }.size

        override fun read(offset: Int, buffer: ByteArray, bufferOffset: Int, length: Int): Int {
            val source = checkNotNull(bytes) { "The buffer is closed" }
            val count = minOf(length, source.size - offset)
            System.arraycopy(source, offset, buffer, bufferOffset, count)
            return count
        }

        override fun close() {
            bytes = null
        }
    }

    companion object {
        /** The tag of this class's log messages. */
        @JvmField
        val h: Class<*> = BufferedDiskCache::class.java
    }
}
