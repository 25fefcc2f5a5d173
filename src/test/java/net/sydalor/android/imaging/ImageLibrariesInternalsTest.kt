/*
 * Drives small adapter classes the way Glide and Fresco call them. They cover a bitmap resource
 * and pool, cache-key digest updaters, a stream reader used both for header parsing and for
 * writing out, disk-cache callables over a buffered cache, progressive and non-progressive decode
 * consumers, and an animation-loaded notifier. The buffered cache sits on an in-memory FileCache
 * that records every probe. The JPEG bytes are built by hand so that each scan ends at a known
 * offset. Koin is stopped after each test because Robolectric starts the application again for
 * every test.
 */
package net.sydalor.android.imaging

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.`DefaultImageHeaderParser$Reader$EndOfFileException`
import com.facebook.binaryresource.BinaryResource
import com.facebook.cache.common.CacheKey
import com.facebook.cache.disk.FileCache
import com.facebook.common.memory.PooledByteStreams
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.StagingArea
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.decoder.ProgressiveJpegParser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.ProducerContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import net.sydalor.android.animation.AnimationLoadedFunction
import net.sydalor.android.cache.DiskCacheCallable
import net.sydalor.android.imagedecode.NonProgressiveDecodeConsumer
import net.sydalor.android.imagedecode.ProgressiveDecodeConsumer
import net.sydalor.android.stream.StreamImageReader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Glide's and Fresco's internals as the libraries call them. */
@RunWith(RobolectricTestRunner::class)
class ImageLibrariesInternalsTest {
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /**
     * Builds a reference digest by feeding the parts to SHA-256 in order; with no parts it is the
     * digest of empty input.
     */
    private fun sha256(vararg parts: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").apply { parts.forEach { update(it) } }.digest()

    @Test
    fun glideResourcePoolAndCacheKeyUpdaters() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        val resource = BitmapResource(bitmap)
        // 100 × 100 pixels at 4 bytes each for ARGB_8888 gives 40,000 bytes.
        assertEquals(40_000, resource.getSize())
        assertSame(bitmap, resource.get())
        // Neither releasing the resource nor handing the bitmap back to the pool recycles it.
        resource.recycle()
        NoOpBitmapPool().put(bitmap)
        assertFalse(bitmap.isRecycled)

        // An option's cache key digest gets its key bytes, then the value's big-endian bytes, on every call.
        val key = "glide.quality".toByteArray()
        val ints = IntegerKeyUpdater()
        // Each pass uses a fresh digest, so the second pass shows a repeated call writes exactly
        // the same bytes as the first.
        repeat(2) {
            val digest = MessageDigest.getInstance("SHA-256")
            ints.update(key, 90, digest)
            // The key bytes come first, then 90 as four big-endian bytes: 0, 0, 0, 90.
            assertArrayEquals(sha256(key, byteArrayOf(0, 0, 0, 90)), digest.digest())
        }
        val unset = MessageDigest.getInstance("SHA-256")
        ints.update(key, null, unset)
        // A null value writes nothing, not even the key, so the digest equals that of empty input.
        assertArrayEquals(sha256(), unset.digest())
        val longs = LongKeyUpdater()
        repeat(2) {
            val digest = MessageDigest.getInstance("SHA-256")
            longs.update(key, 0x0102030405060708L, digest)
            // 0x0102030405060708 splits into eight big-endian bytes, 1 through 8.
            assertArrayEquals(sha256(key, byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)), digest.digest())
        }
    }

    @Test
    fun streamImageReaderReadsHeaderBytesAndWritesTheRest() {
        val reader = StreamImageReader(ByteArrayInputStream(byteArrayOf(0x12, 0x34, 0xFF.toByte(), 1, 2, 3, 4, 5, 6, 7, 8, 9)))
        // Glide's header parser: a 16-bit value, one byte, a run of bytes, a skip.
        assertEquals(0x1234, reader.available())
        // The next byte, 0xFF, comes back as 255 rather than -1, so it is read unsigned.
        assertEquals(255.toShort(), reader.readShort())
        val run = ByteArray(3)
        // The read fills the run with 1, 2, 3 and returns the count, 3.
        assertEquals(3, reader.read(3, run))
        assertArrayEquals(byteArrayOf(1, 2, 3), run)
        // Skipping two bytes passes over 4 and 5, leaving 6 through 9 for the write.
        assertEquals(2L, reader.skip(2))
        // Fresco's disk cache writes what is left.
        val rest = ByteArrayOutputStream()
        reader.write(rest)
        assertArrayEquals(byteArrayOf(6, 7, 8, 9), rest.toByteArray())
        // At end of stream, skip returns 0 instead of failing, while readShort throws Glide's
        // end-of-file exception.
        assertEquals(0L, reader.skip(4))
        assertThrows(`DefaultImageHeaderParser$Reader$EndOfFileException`::class.java) { reader.readShort() }
    }

    private data class Key(override val uriString: String) : CacheKey

    /** The disk under the buffered cache: entries by key, and the keys probed. */
    private class MapFileCache : FileCache {
        /**
         * Stored bytes by key. The next list records every key passed to probe, so the test can
         * see which callables reached the disk.
         */
        val entries = mutableMapOf<CacheKey, ByteArray>()
        val probed = mutableListOf<CacheKey>()
        /**
         * Wraps the stored array in a resource, or returns null when the key is absent.
         */
        override fun getResource(key: CacheKey): BinaryResource? = entries[key]?.let { bytes ->
            object : BinaryResource {
                override fun read() = bytes
            }
        }
        override fun hasKey(key: CacheKey) = key in entries
        override fun remove(key: CacheKey) {
            entries.remove(key)
        }
        override fun probe(key: CacheKey): Boolean {
            // The key is recorded before the answer, so a probe is logged whether it hits or not.
            probed += key
            return key in entries
        }
        override fun clearAll() = entries.clear()
    }

    @Test
    fun frescoDiskCacheCallablesCheckRemoveAndProbeAKey() {
        val disk = MapFileCache()
        val staging = StagingArea()
        val stats = mutableListOf<String>()
        // The tracker turns staging-area hits and misses into strings so their order can be
        // compared.
        val cache = BufferedDiskCache(PooledByteStreams(), disk, staging, object : ImageCacheStatsTracker {
            override fun onStagingAreaHit(key: CacheKey) {
                stats += "hit ${key.uriString}"
            }
            override fun onStagingAreaMiss(key: CacheKey) {
                stats += "miss ${key.uriString}"
            }
        })
        val staged = Key("staged")
        val stored = Key("stored")
        // The staged key lives only in the staging area and the stored key only on disk. A staging
        // hit, a disk-only entry and an absent key therefore each take a different path.
        staging.put(staged, EncodedImage(byteArrayOf(1)))
        disk.entries[stored] = byteArrayOf(2)
        // Callables built with 0 are expected to answer whether the cache holds the key.
        fun contains(key: CacheKey?) = DiskCacheCallable("request", cache, key, 0).call()

        assertEquals(listOf(true, true, false), listOf(staged, stored, Key("absent")).map(::contains))
        // Staging is checked for every key first: "stored" misses staging even though the disk has
        // it, and it is still reported as contained.
        assertEquals(listOf("hit staged", "miss stored", "miss absent"), stats)
        DiskCacheCallable("request", cache, stored, 2).call()
        // Only the callable built with 2 probes the disk, and only for the key it was given.
        assertEquals(listOf(stored), disk.probed)
        DiskCacheCallable("request", cache, staged, 1).call()
        DiskCacheCallable("request", cache, stored, 1).call()
        // After the callables built with 1 run for both keys, neither the staged nor the stored
        // key is held any more.
        assertEquals(listOf(false, false), listOf(staged, stored).map(::contains))
        // A missing key fails the work, and the instrumenter marks it failed.
        assertThrows(NullPointerException::class.java) { contains(null) }
        assertTrue(ShadowLog.getLogsForTag("FrescoInstrumenter").any { it.msg == "Work for request failed" })
    }

    @Test
    fun frescoDecodeConsumersPassOnDecodableResultsAndAnimationsNotifyTheirListener() {
        // A progressive JPEG: a table segment, three scans, the end marker (scans end at 16, 23 and 30).
        val jpeg = intArrayOf(
            0xFF, 0xD8, 0xFF, 0xDB, 0, 4, 0, 0,
            0xFF, 0xDA, 0, 4, 0, 0, 0x11, 0x22,
            0xFF, 0xDA, 0, 4, 0, 0, 0x33,
            0xFF, 0xDA, 0, 4, 0, 0, 0x44, 0xFF, 0xD9,
        ).map { it.toByte() }.toByteArray()
        // Each call builds a new EncodedImage over the first count bytes, as if only that much had
        // been downloaded.
        fun firstBytes(count: Int) = EncodedImage(jpeg.copyOf(count))
        val consumer = object : Consumer<CloseableReference<CloseableImage>> {}
        val context = object : ProducerContext {}
        // Every second scan is worth decoding.
        val config = object : ProgressiveJpegConfig {
            // Asks for the scan two after the given one. Quality equals the scan number and is
            // marked good from scan 2 on.
            override fun getNextScanNumberToDecode(scanNumber: Int) = scanNumber + 2
            override fun getQualityInfo(scanNumber: Int): QualityInfo = ImmutableQualityInfo.of(scanNumber, scanNumber >= 2, false)
        }
        val progressive = ProgressiveDecodeConsumer(null, consumer, context, ProgressiveJpegParser(), config, false, 0)

        assertFalse(progressive.h(firstBytes(20), 0)) // scan 1 only: not worth decoding yet
        assertTrue(progressive.h(firstBytes(25), 0)) // scan 2
        // With 25 bytes, scans 1 and 2 are complete and end at 16 and 23. The expected offset 23
        // is the end of scan 2.
        assertEquals(23, progressive.b(firstBytes(25)))
        assertEquals(2, (progressive.c() as ImmutableQualityInfo).quality)
        // Offering the same 25 bytes again adds no new scan.
        assertFalse(progressive.h(firstBytes(25), 0)) // nothing new
        assertTrue(progressive.h(firstBytes(jpeg.size), 0)) // scan 3 passes once the end marker is read
        assertTrue(progressive.h(firstBytes(jpeg.size), Consumer.IS_LAST))
        assertFalse(progressive.h(null, Consumer.IS_LAST))

        // Without a progressive parser, a partial image is expected to be refused, and only the
        // complete, last image passes, at its full 32 bytes.
        val nonProgressive = NonProgressiveDecodeConsumer(null, consumer, context, false, 0)
        assertFalse(nonProgressive.h(firstBytes(25), 0))
        assertTrue(nonProgressive.h(firstBytes(jpeg.size), Consumer.IS_LAST))
        assertEquals(jpeg.size, nonProgressive.b(firstBytes(jpeg.size)))

        val backend = BitmapAnimationBackend()
        // Calling before any listener is set must not fail.
        AnimationLoadedFunction(backend, 0).invoke() // no listener yet: nothing to tell
        var loaded = 0
        backend.r = object : BitmapAnimationBackend.AnimationListener {
            override fun onAnimationLoaded() {
                loaded++
            }
        }
        AnimationLoadedFunction(backend, 0).invoke()
        // Instances built with 0 and with 1 each reach the listener once, so the count is 2.
        AnimationLoadedFunction(backend, 1).invoke()
        assertEquals(2, loaded)
    }
}
