/*
 * Runs media3 classes and this app's dispatcher and adapter classes under Robolectric, gives each
 * a small hand-built input and asserts what comes back. Several tests construct an object with an
 * integer kind, run it once and read the effect from a field, a recording listener or a shadow.
 * FLAC seeking reads through the in-memory ExtractorInput defined below, while audio routing and
 * media metadata go through Robolectric shadows. Work posted to a handler runs only when the main
 * looper is idled. Koin is stopped after every test, and a system property and zzro.f0 are put
 * back in finally blocks.
 */
package net.sydalor.android.audio

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import net.sydalor.android.dispatch9.TaskDispatcher
import org.junit.Assert.assertNotNull
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.google.common.collect.ImmutableList
import net.sydalor.android.adapters.CallbackAdapter
import net.sydalor.android.decoder.OutputBuffer
import net.sydalor.android.decoder.OutputBufferReleaser
import java.nio.ByteBuffer
import android.os.Handler
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.source.p
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.extractor.SeekMap
import com.pubmatic.sdk.crashanalytics.DispatchRunnable
import net.sydalor.android.bundles.BundleStates
import net.sydalor.android.dispatch5.ProxyDispatcher
import net.sydalor.android.drm.DrmReferences
import net.sydalor.android.drm.ErrorReporter2
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.FlacStreamMetadata
import com.google.android.gms.internal.ads.zzro
import com.google.common.base.internal.Finalizer
import java.io.File
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.time.Duration
import net.sydalor.android.compat.MediaCallbackHub
import net.sydalor.android.flac.FlacBinarySeeker
import net.sydalor.android.flac.FlacTimestampSeeker
import net.sydalor.android.media.cache.MediaFactoryMode
import net.sydalor.android.routing.RoutingRegistration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAudioSystem
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource

/** media3's internals as media3 calls them: FLAC seeking, audio sink errors and routing, IMA/cache modes, listeners. */
@RunWith(RobolectricTestRunner::class)
class Media3InternalsTest {
    /**
     * Stops any Koin context left over, so the next test can start its own.
     */
    @After
    fun stopKoinOfThisTest() = stopKoin()

    /** Input over [data], read from [position]. */
    private class BytesInput(private val data: ByteArray, private val position: Long) : ExtractorInput {
        // The read position stays fixed at position, and only the peek position moves.
        // resetPeekPosition returns it to where the input was opened.
        private var peekPosition = position
        override fun getPosition() = position
        override fun getPeekPosition() = peekPosition
        override fun getLength() = data.size.toLong()
        override fun peek(target: ByteArray, offset: Int, length: Int): Int {
            // Returns -1 once peeking has reached the end of data, which is how callers detect end
            // of input.
            if (peekPosition >= data.size) return -1
            // The count is cut to the bytes left. For example, peeking 80 bytes at position 100 of
            // a 150-byte array copies 50.
            val count = minOf(length, data.size - peekPosition.toInt())
            data.copyInto(target, offset, peekPosition.toInt(), peekPosition.toInt() + count)
            peekPosition += count
            return count
        }
        // Has no bound check, so the peek position can pass the end of data, after which peek
        // returns -1.
        override fun advancePeekPosition(length: Int) {
            peekPosition += length
        }
        // Goes back to the opening position, not to 0, so an input opened at 50 rewinds to 50.
        override fun resetPeekPosition() {
            peekPosition = position
        }
    }

    @Test
    fun flacSeekingPlacesTheTargetSampleAgainstTheFramesAround() {
        // Three fixed-size frames of 4096 samples, 50 bytes apart; each header ends with its CRC-8.
        val stream = ByteArray(150)
        // Frames start at bytes 0, 50 and 100. Byte 4 of each header holds the frame index 0, 1 or
        // 2, and everything after the six header bytes stays zero.
        listOf(0xC2, 0xC5, 0xCC).forEachIndexed { frame, crc ->
            intArrayOf(0xFF, 0xF8, 0xC9, 0x18, frame, crc).forEachIndexed { i, b -> stream[frame * 50 + i] = b.toByte() }
        }
        // The last argument, 3 × 4096 = 12288, equals the sample total of the three frames.
        val timestampSeeker = FlacTimestampSeeker(FlacStreamMetadata(4096, 10, 3 * 4096L), 0xFFF8)
        // The converter overrides nothing. Only the seeker's timestampSeeker is exercised below.
        val seeker = FlacBinarySeeker(object : BinarySearchSeeker.SeekTimestampConverter {}, timestampSeeker, 278_000, 0, 3 * 4096L, 0, 150, 50, 16)

        // Every search gets a fresh input opened at from, so peeks from one search never affect
        // the next.
        fun search(from: Long, target: Long) = seeker.timestampSeeker.searchForTimestamp(BytesInput(stream, from), target)
        // Reading from byte 0 finds frame 0, which covers samples 0 to 4095. Sample 3000 lies
        // inside it, so the target is found at byte 0.
        val found = search(0, 3000)
        assertEquals(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND, found.type)
        assertEquals(0L, found.bytePositionToUpdate)
        // Sample 5000 lies beyond frame 0. The search reports an underestimate and points at frame
        // 1, which starts at sample 4096 and byte 50.
        val under = search(0, 5000)
        assertEquals(listOf(TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED, 4096L, 50L), listOf(under.type, under.timestampToUpdate, under.bytePositionToUpdate))
        // Reading from byte 50 finds frame 1, which starts at sample 4096, already past 3000. That
        // frame's own timestamp and byte are returned as an overestimate.
        val over = search(50, 3000)
        assertEquals(listOf(TimestampSearchResult.TYPE_POSITION_OVERESTIMATED, 4096L, 50L), listOf(over.type, over.timestampToUpdate, over.bytePositionToUpdate))
        // After the last frame the total sample count stands for the next frame, at the end of input.
        val last = search(100, 20_000)
        // Frame 2 covers samples 8192 to 12287, so 20000 lies past it. The 12288 and 150 returned
        // are the metadata's sample total and the stream length.
        assertEquals(listOf(TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED, 3 * 4096L, 150L), listOf(last.type, last.timestampToUpdate, last.bytePositionToUpdate))
    }

    @Test
    fun errorBackoffThrowsTheFirstErrorOnce200MsPassWithNoReleasePending() {
        // The first recorded error starts a 200 ms window measured on the shadow system clock.
        val sinkErrors = ErrorBackoff()
        val first = IllegalStateException("first")
        val later = IllegalStateException("later")
        sinkErrors.recordSinkError(first)
        // At 199 ms the window is still open, so this record only holds the error.
        ShadowSystemClock.advanceBy(Duration.ofMillis(199))
        sinkErrors.recordSinkError(IllegalStateException("held"))
        // This brings the clock to exactly 200 ms, so the next record throws.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        val thrown = assertThrows(IllegalStateException::class.java) { sinkErrors.recordSinkError(later) }
        // The object thrown is the first error itself, not a wrapper.
        assertSame(first, thrown)
        // Only the error recorded when the throw happens is attached as suppressed. The one
        // recorded at 199 ms is not.
        assertEquals(listOf(later), thrown.suppressed.toList())

        // While an audio track release is pending the errors are only held.
        val streamErrors = ErrorBackoff()
        // Set for these two calls only, and put back to 0 in finally even if a call throws, so
        // later tests do not see it.
        zzro.f0 = 1
        try {
            streamErrors.recordStreamError(first)
            // One second is far past 200 ms, yet the next stream error still does not throw.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            streamErrors.recordStreamError(later)
        } finally {
            zzro.f0 = 0
        }
        // After both calls, the first error is the one held as pending.
        assertSame(first, streamErrors.pendingError)

        // As a digest source it feeds the digests the bytes of its slice of the file.
        val file = File.createTempFile("slice", ".bin").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // use closes the channel after the digest check.
        file.inputStream().channel.use { channel ->
            val digest = MessageDigest.getInstance("SHA-256")
            // The slice starts at byte 16 and is 32 bytes long. Reading 4 bytes at offset 8 within
            // it means file bytes 24 to 27, because every file byte equals its index.
            ErrorBackoff(channel, 16, 32).updateDigests(arrayOf(digest), 8, 4)
            assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(byteArrayOf(24, 25, 26, 27)), digest.digest())
        }
    }

    @Test
    fun audioRoutingReachesTheCapabilitiesReceiverAndTheMonitorDetachesTheTrack() {
        val format = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44_100)
            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()
        val attributes = AudioAttributes.Builder().build()
        // Android's builder rejects offloaded playback for a format the system does not report as
        // offloadable, so support is declared before the track is built.
        ShadowAudioSystem.setDirectPlaybackSupport(format, attributes, 1) // AudioSystem.DIRECT_OFFLOAD_SUPPORTED
        val track = AudioTrack.Builder().setAudioFormat(format).setAudioAttributes(attributes)
            .setBufferSizeInBytes(4096).setOffloadedPlayback(true).build()

        val receiver = AudioCapabilitiesReceiver()
        // The registration owns routingListener and connects the track to the receiver.
        val registration = RoutingRegistration(track, receiver)
        val speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()
        // The shadow reports this device as the track's routed device when the listener asks.
        ShadowAudioTrack.setRoutedDevice(speaker)
        // The listener is called by hand, as the platform would call it on a route change.
        registration.routingListener!!.onRoutingChanged(track)
        assertSame(speaker, receiver.getRoutedDevice())
        // Once the registration has dropped its listener, later changes are ignored.
        val listener = registration.routingListener!!
        // Clearing the field is enough to drop the listener. The test keeps its own reference to
        // call it again.
        registration.routingListener = null
        ShadowAudioTrack.setRoutedDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build())
        // The call still reaches the listener, yet the receiver keeps the speaker. The listener
        // itself ignores changes once it is no longer the registered one.
        listener.onRoutingChanged(track)
        assertSame(speaker, receiver.getRoutedDevice())

        // The sink registers the monitor's callback on an offloaded track; detaching drops what is queued.
        val monitor = AudioTrackMonitor(DefaultAudioSink())
        // Track events run through an executor that posts onto the monitor's own handler.
        track.registerStreamEventCallback({ monitor.handler.post(it) }, monitor.eventCallback)
        var queuedRan = false
        // Stands in for a track event queued but not yet run.
        monitor.handler.post { queuedRan = true }
        // Detaching comes before the looper runs, so anything still queued should be removed.
        monitor.detachTrack(track)
        // Idling the main looper runs whatever is still queued there.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(queuedRan)
    }

    @Test
    fun mediaFactoryModesSupplyFlagsSettingsListenersAndBounds() {
        // The mode results below are read while this property is "true", and finally clears it
        // again.
        System.setProperty("measurement.zzqd.zza", "true")
        try {
            // With the same property set, MODE_5 gives true while MODE_6 and MODE_1 give false.
            assertEquals(true, MediaFactoryMode.MODE_5.create())
            assertEquals(false, MediaFactoryMode.MODE_6.create())
            assertEquals(false, MediaFactoryMode.MODE_1.create())
        } finally {
            System.clearProperty("measurement.zzqd.zza")
        }
        // The IMA settings speak the user's first system language.
        assertEquals("en-us", MediaFactoryMode.MODE_0.createImaSdkSettings().language)
        assertSame(Finalizer::class.java, MediaFactoryMode.MODE_0.getSystemFinalizerClass())

        // The file stays empty. The duration below comes from the shadow, not from media data.
        val file = File.createTempFile("clip", ".mp4")
        // Left open: closing a descriptor under Robolectric needs reflective access to FileDescriptor.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // The metadata is keyed by this descriptor's data source, so the retriever only answers if
        // MODE_2 sets that same descriptor as its source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(descriptor.fileDescriptor), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")
        val retriever = MediaMetadataRetriever()
        MediaFactoryMode.MODE_2.configure(retriever, descriptor)
        assertEquals("1500", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))

        val binding = object : ViewDataBinding() {}
        // 7 is the local field id, and the reference queue belongs to the weak listener.
        val weakListener = MediaFactoryMode.MODE_3.createListener(binding, 7, ReferenceQueue<ViewDataBinding>())
        // The binding is still strongly held by the test, so the weak reference cannot have been
        // cleared.
        assertSame(binding, weakListener.get())
        assertEquals(7, weakListener.localFieldId)

        val node = AccessibilityNodeInfo.obtain().apply {
            // setBoundsInParent is deprecated on the platform class, and the compat wrapper below
            // reads the value back.
            @Suppress("DEPRECATION")
            setBoundsInParent(Rect(1, 2, 30, 40))
        }
        // An empty output rectangle that obtainBounds fills in place.
        val bounds = Rect()
        MediaFactoryMode.MODE_4.obtainBounds(AccessibilityNodeInfoCompat(node), bounds)
        assertEquals(Rect(1, 2, 30, 40), bounds)
    }

    @Test
    fun extractorAndPlayerListenerBranches() {
        // ID3 frames: MP3 extraction keeps COMM and MLLT (3-character ids in ID3v2.2); kind 7 keeps none.
        val mp3Frames = MediaCallbackHub(0)
        // The first argument is the ID3 major version and the other four are the frame id
        // characters.
        assertTrue(mp3Frames.evaluate(4, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        // In version 2 the id has only three characters, so the fourth is passed as 0.
        assertTrue(mp3Frames.evaluate(2, 'M'.code, 'L'.code, 'L'.code, 0))
        // TIT2 is a valid frame id, but MP3 extraction does not keep it.
        assertFalse(mp3Frames.evaluate(4, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        // The same COMM frame is rejected when the kind is 7.
        assertFalse(MediaCallbackHub(7).evaluate(4, 'C'.code, 'O'.code, 'M'.code, 'M'.code))

        // Codec ranking: kind 19 scores non-vendor and software-only codecs, others the Android codec names.
        val androidSoftware = MediaCodecInfo("c2.android.aac.decoder", true, false)
        val vendorHardware = MediaCodecInfo("OMX.qcom.audio.decoder.aac", false, true)
        // For kind 19 the Android software decoder scores 3 and the vendor hardware decoder 0.
        assertEquals(listOf(3, 0), listOf(androidSoftware, vendorHardware).map { MediaCallbackHub(19).rank(it) })
        // For kind 0 the same pair scores 1 and 0, so the Android codec still ranks first, by a
        // smaller margin.
        assertEquals(listOf(1, 0), listOf(androidSoftware, vendorHardware).map { MediaCallbackHub(0).rank(it) })

        // No extension extractor is bundled: its constructor can't be loaded and no default spec is made.
        assertThrows(ClassNotFoundException::class.java) { MediaCallbackHub(5).createConstructor() }
        // With no extension extractor to build from, the spec list comes back empty.
        assertEquals(0, MediaCallbackHub(0).makeSpecs().size)
        val loudness = Bundle()
        // The loudness bundle is handed back as the same object, unchanged.
        assertSame(loudness, MediaCallbackHub(0).onLoudnessParameterUpdate(loudness))

        // Renderer and DRM events posted as TaskRunnables reach the listeners.
        val formatChanges = mutableListOf<Any?>()
        // Records each format change with its reuse evaluation, so the test can check that both
        // were passed through.
        val audioListener = object : AudioRendererEventListener {
            override fun onAudioInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
                formatChanges.add(listOf(format, decoderReuseEvaluation))
            }
        }
        val format = Format()
        val evaluation = DecoderReuseEvaluation()
        // run delivers to the listener at once. The list is checked right after it with no looper
        // idle.
        TaskRunnable(AudioRendererEventListener.EventDispatcher(audioListener), format, 0, evaluation).run()
        assertEquals(listOf(listOf(format, evaluation)), formatChanges)

        val drmErrors = mutableListOf<Any?>()
        val period = MediaSource.MediaPeriodId("period")
        val error = IllegalStateException("keys")
        val drmListener = object : DrmSessionEventListener {
            override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
                drmErrors.add(listOf(windowIndex, mediaPeriodId, error))
            }
        }
        // The window index 2 and the period come from the dispatcher, and only the kind 4 and the
        // error come from the runnable.
        TaskRunnable(DrmSessionEventListener.EventDispatcher(2, period), drmListener, 4, error).run()
        // The listener receives the dispatcher's index and period together with the runnable's
        // error.
        assertEquals(listOf(listOf(2, period, error)), drmErrors)
    }

    @Test
    fun drmSessionEventsReferencesAndBundleCreatorsOfProxyDispatcher() {
        val events = mutableListOf<String>()
        // Supplies the source 1 and the detail "period" that the reporters receive.
        val context = ErrorReporter2.ErrorContext(1, "period")
        context.reporters += object : ErrorReporter2 {
            override fun reportError(source: Int, detail: Any?, error: Exception) {}
            override fun onKeysLoaded(source: Int, detail: Any?) { events += "loaded $source $detail" }
            override fun onKeysRemoved(source: Int, detail: Any?) { events += "removed" }
            override fun onKeysRestored(source: Int, detail: Any?) { events += "restored" }
            override fun onSessionAcquired(source: Int, detail: Any?, state: Int) { events += "acquired $state" }
        }
        // Each kind fires one event, in this order, on every reporter in the context.
        for (kind in listOf(22, 23, 24, 0)) ProxyDispatcher(kind).accept(context)
        // Kind 22 reports the acquired state as 3, and kind 0 passes on the context's source and
        // detail.
        assertEquals(listOf("acquired 3", "removed", "restored", "loaded 1 period"), events)

        // The empty reference (14) releases nothing; the others give back one held reference each.
        DrmReferences.held.set(1)
        // Kind 14 leaves the count at 1.
        ProxyDispatcher(14).release()
        assertEquals(1, DrmReferences.held.get())
        ProxyDispatcher(0).release()
        // The second release, starting from 1, still ends at 0 rather than -1, so the count does
        // not go below zero.
        ProxyDispatcher(0).release()
        assertEquals(0, DrmReferences.held.get())

        val saved = Bundle().apply { putString("id", "a") }
        // Kind 2 reads its values from the bundle passed in.
        assertEquals("a", (ProxyDispatcher(2).createFromBundle(saved) as BundleStates).values.getString("id"))
        val nested = Bundle().apply { putBundle("state", saved) }
        // Kind 3 reads them one level down, from the bundle stored under "state".
        assertEquals("a", (ProxyDispatcher(3).createFromBundle(nested) as BundleStates).values.getString("id"))
    }

    @Test
    fun adsMediaSourceSeekMapAndPreCacheStepsOfDispatchRunnable() {
        val prepared = mutableListOf<Int>()
        val loader = object : AdsLoader {
            // Returning false means the loader never takes a timeline change, so the source has to
            // post its own update.
            override fun handleContentTimelineChanged(adsMediaSource: AdsMediaSource, timeline: Timeline) = false
            override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {
                prepared += listOf(adGroupIndex, adIndexInAdGroup)
            }
        }
        // Updates go through a handler on the main looper, so they only happen once that looper is
        // idled.
        val source = AdsMediaSource(loader, Handler(Looper.getMainLooper()))
        // A content timeline that the loader doesn't take posts a source info update.
        DispatchRunnable(19, source, object : Timeline() {}).run()
        // Without this idle the posted update would not have run yet, and the count would still be
        // 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, source.sourceInfoUpdates)
        // The ad group index 1 and the ad index 0 come from the period id and are passed on to the
        // loader.
        DispatchRunnable(20, androidx.media3.exoplayer.source.ads.a_2(source), MediaSource.MediaPeriodId("ad", 1, 0)).run()
        assertEquals(listOf(1, 0), prepared)

        // A new ad playback state may add groups but not take ads away; a stopped listener ignores it.
        val item = MediaItem()
        // One ad group at time 0 holding one ad.
        val first = AdPlaybackState(AdPlaybackState.AdGroup(0, 1, arrayOf(item)))
        // The same first group plus a second group at 5_000_000 with room for two ads.
        val second = AdPlaybackState(AdPlaybackState.AdGroup(0, 1, arrayOf(item)), AdPlaybackState.AdGroup(5_000_000, 2, arrayOfNulls(2)))
        DispatchRunnable(21, androidx.media3.exoplayer.source.ads.b_2(source), first).run()
        DispatchRunnable(21, androidx.media3.exoplayer.source.ads.b_2(source), second).run()
        assertEquals(2, source.y.size)
        assertSame(second, source.x)
        // Each of the two accepted states counts as one ad source update.
        assertEquals(2, source.adSourceUpdates)
        // Going back from two groups to one is refused with an IllegalStateException.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(21, androidx.media3.exoplayer.source.ads.b_2(source), first).run() }
        // The same shrinking state, sent with b set on the wrapper, neither throws nor replaces
        // the stored state.
        DispatchRunnable(21, androidx.media3.exoplayer.source.ads.b_2(source).apply { b = true }, first).run()
        assertSame(second, source.x)

        val period = p()
        // Kind 17 copies the seek map's duration, 9_000, onto the period.
        DispatchRunnable(17, period, object : SeekMap { override fun getDurationUs() = 9_000L }).run()
        assertEquals(9_000L, period.durationUs)
        val listener = object : MediaSourceEventListener {}
        val told = mutableListOf<Any>()
        // Kind 16 hands the listener to the consumer, exactly once.
        DispatchRunnable(16, Consumer<MediaSourceEventListener> { told += it }, listener).run()
        assertEquals(listOf<Any>(listener), told)

        // The pre-cache listener is called until the caller is released.
        var calls = 0
        // The helper's listener counts each call to onPrepared.
        val caller = androidx.media3.exoplayer.source.preload.c_2(PreCacheHelper(object : PreCacheHelper.Listener { override fun onPrepared() { calls++ } }))
        val onPrepared = Consumer<PreCacheHelper.Listener> { it.onPrepared() }
        DispatchRunnable(29, caller, onPrepared).run()
        // Setting j on the caller makes the next run skip the listener.
        caller.j = true
        DispatchRunnable(29, caller, onPrepared).run()
        // Only the run before j was set reached the listener.
        assertEquals(1, calls)
    }

    @Test
    fun subtitleDownloadAndDecoderCallbacksOfCallbackAdapter() {
        // Every cue sample is kept; only those ending at or after the seek time are written out.
        val extractor = SubtitleExtractor(CueEncoder()).apply { k = 5_000_000 }
        // The early cue starts at 1_000_000 and runs for 3_000_000, so it ends at 4_000_000,
        // before the k of 5_000_000.
        val early = CuesWithTiming(listOf(Cue()), 1_000_000, 3_000_000)
        // The late cue ends at 4_000_000 + 2_000_000 = 6_000_000, past 5_000_000, so it is the
        // only one written out.
        val late = CuesWithTiming(listOf(Cue()), 4_000_000, 2_000_000)
        CallbackAdapter(extractor, 6).accept(early)
        CallbackAdapter(extractor, 6).accept(late)
        assertEquals(listOf(1_000_000L, 4_000_000L), extractor.d.map { it.startTimeUs })
        assertEquals(listOf(4_000_000L), extractor.output.map { it.startTimeUs })
        val builder = ImmutableList.builder<CuesWithTiming>()
        // With kind 0 the adapter just adds each item to the builder.
        CallbackAdapter(builder, 0).accept(early)
        assertEquals(listOf(early), builder.build())

        val progress = mutableListOf<Float>()
        val listener = Downloader.ProgressListener { _, _, percent -> progress += percent }
        // 50 of 200 bytes gives 50 / 200 × 100 = 25 percent.
        CallbackAdapter(ProgressiveDownloader(listener), 0).onProgress(200, 50, 50)
        // An unknown length of -1 is passed on as -1 percent rather than computed.
        CallbackAdapter(ProgressiveDownloader(listener), 0).onProgress(-1, 50, 50)
        // A downloader with a null listener drops the progress call, so the list holds only two
        // values.
        CallbackAdapter(ProgressiveDownloader(null), 0).onProgress(200, 50, 50)
        assertEquals(listOf(25f, -1f), progress)

        val manager = DownloadManager()
        // The requirements state 1 is stored on the manager as its unmet requirements.
        CallbackAdapter(manager, 0).onRequirementsStateChanged(RequirementsWatcher(), 1)
        assertEquals(1, manager.notMetRequirements)
        val releaser = OutputBufferReleaser()
        // After put the buffer's position is 1.
        val buffer = OutputBuffer().apply { timeUs = 7; data = ByteBuffer.allocate(4).put(1) }
        CallbackAdapter(releaser, 0).releaseOutputBuffer(buffer)
        assertSame(buffer, releaser.available.single())
        // The released buffer is back in the available list with its position rewound to 0.
        assertEquals(0, buffer.data!!.position())
    }

    @Test
    fun drmSessionAndCodecReleasesOfTaskDispatcher() {
        // A pre-acquired reference releases its session and leaves the manager once, however often it runs.
        val session = androidx.media3.exoplayer.drm.b_2(2)
        val manager = DefaultDrmSessionManager()
        // The reference is added to the manager's list before it runs, as a pre-acquired reference
        // would be.
        val reference = androidx.media3.exoplayer.drm.d_2(manager, session, null).also { manager.m += it }
        // Kind 4 runs twice, but the session's reference count falls only once, from 2 to 1.
        repeat(2) { TaskDispatcher(reference, 4).run() }
        assertEquals(1, session.referenceCount)
        assertTrue(manager.m.isEmpty())
        // Kind 5 releases the session itself.
        TaskDispatcher(session, 5).run()
        assertTrue(session.isReleased)

        // The codec starts again when its last pending flush is done; one flush too many is kept as an error.
        val codec = androidx.media3.exoplayer.mediacodec.b_2().apply { l = 1 }
        // With l at 1 the first kind 20 run counts as the last pending flush, so the codec
        // restarts once.
        TaskDispatcher(codec, 20).run()
        assertEquals(1, codec.restarts)
        // A second run past that point does not restart the codec again, and leaves n set instead.
        TaskDispatcher(codec, 20).run()
        assertNotNull(codec.n)
    }
}
