/*
 * Gathers many small callback interfaces in one class, so one instance can be passed wherever any
 * of them is expected, with the constructor's kind choosing among behaviours. Only onFailure,
 * createConstructor, evaluate, get and rank branch on kind; every other override behaves the same
 * for all kinds. The instance keeps no state besides kind, and the companion adds static helpers
 * that do not use it.
 */
package net.sydalor.android.compat

import android.app.ApplicationExitInfo
import android.content.res.Configuration
import android.graphics.Insets
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.extractor.metadata.id3.Id3Decoder

import com.braze.location.GooglePlayLocationUtils
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.google.android.gms.tasks.OnFailureListener

import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.file.FileSystems
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermission
import java.nio.file.attribute.PosixFilePermissions

import net.sydalor.android.bundles.BundleStates
import net.sydalor.android.extensions.ExtensionLoader
import net.sydalor.android.extensions.Spec
import net.sydalor.android.extensions.SpecFactory
import net.sydalor.android.files.FileAttributeSupplier
import net.sydalor.android.player.DefaultPlayerComponent
import net.sydalor.android.player.PlayerComponent
import net.sydalor.android.player.PlayerHandle
import net.sydalor.android.ranking.Ranker
import net.sydalor.android.renderers.RendererSource
import net.sydalor.android.sources.MediaSourceProvider
import net.sydalor.android.specs.DefaultSpecs
import net.sydalor.android.state.BundleState

public class MediaCallbackHub(@JvmField val kind: Int) : Predicate<CacheKey>,
    ExtensionLoader.Entry.ConstructorSupplier, Id3Decoder.FramePredicate,
    OnApplyWindowInsetsListener, SpecFactory, ImaServerSideAdInsertionMediaSource.StreamEventListener, PlayerComponent.Factory,
    BundleState.Creator, LoudnessCodecController.LoudnessParameterUpdateListener, FileAttributeSupplier, OnFailureListener, Ranker {

    /**
     * Kind 21 hands the exception to GooglePlayLocationUtils.G; every other kind hands it to j.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            21 -> GooglePlayLocationUtils.G(e)
            else -> GooglePlayLocationUtils.j(e)
        }
    }

    /**
     * Kind 5 returns loadFirstConstructor; any other kind returns loadSecondConstructor.
     */
    override fun createConstructor(): Constructor<*> {
        return when (kind) {
            5 -> ExtensionLoader.loadFirstConstructor()
            else -> ExtensionLoader.loadSecondConstructor()
        }
    }

    /**
     * Returns the incoming bundle unchanged, so loudness parameters pass through without edits.
     */
    override fun onLoudnessParameterUpdate(bundle: Bundle): Bundle {
        return bundle
    }

    /**
     * Ignores kind and delegates to DefaultSpecs.createAll for the spec array.
     */
    override fun makeSpecs(): Array<Spec> {
        return DefaultSpecs.createAll()
    }

    override fun evaluate(size: Int, tag: Int, flags: Int, fileId: Int, bitValue: Int): Boolean {
        // Kind 7 rejects every frame; any other kind accepts only the two frame ids below. For
        // example tag 77, flags 76 and fileId 76 with size 2 is accepted whatever bitValue holds.
        val bool = when (kind) {
            7 ->
                false

            else -> {
                // Frame ids "COMM" and "MLLT"; when size is 2 the first three characters suffice
                (tag == 67 && flags == 79 && fileId == 77 && (bitValue == 77 || size == 2)) ||
                        (tag == 77 && flags == 76 && fileId == 76 && (bitValue == 84 || size == 2))
            }
        }
        return bool
    }

    /**
     * Stream id changes are ignored.
     */
    override fun onStreamIdChanged(mediaItem: MediaItem, streamId: String) = Unit

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // If the combined system bar and cutout insets have top 24 and the gesture insets have
        // bottom 48, the margins become 24 and 48; left and right margins stay untouched.
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())

        // Requires the view's layout params to be MarginLayoutParams; any other type throws
        // ClassCastException.
        val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = statusBarInsets.top
        mlp.bottomMargin = navigationBarInsets.bottom
        // Reassigning layoutParams makes the view request a layout with the new margins; editing
        // mlp alone would not.
        v.layoutParams = mlp

        // Hands back fully consumed insets instead of the incoming ones.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Kind 27 yields owner read-write and kind 28 owner read-write-execute, with no permissions
     * for group or others; every other kind throws IOException naming the default file system.
     */
    override fun get(): FileAttribute<*> {
        when (kind) {
            27 -> {
                val ownerReadWrite: MutableSet<PosixFilePermission> = PosixFilePermissions.fromString("rw-------")
                return PosixFilePermissions.asFileAttribute(ownerReadWrite)
            }

            28 -> {
                val ownerReadWriteExecute: MutableSet<PosixFilePermission> = PosixFilePermissions.fromString("rwx------")
                return PosixFilePermissions.asFileAttribute(ownerReadWriteExecute)
            }

            else ->
                throw IOException("unrecognized FileSystem type " +
                        FileSystems.getDefault())
        }
    }

    /**
     * Accepts every cache key.
     */
    override fun apply_2(cacheKey: CacheKey): Boolean {
        return true
    }

    /**
     * Builds a new DefaultPlayerComponent from the three arguments on each call, whatever the
     * kind.
     */
    override fun create(
        renderersFactory: RendererSource,
        defaultMediaSourceFactory: MediaSourceProvider,
        mediaPlayer: PlayerHandle
    ): PlayerComponent {
        return DefaultPlayerComponent(renderersFactory, defaultMediaSourceFactory, mediaPlayer)
    }

    /**
     * Delegates to BundleStates.fromBundle regardless of kind.
     */
    override fun fromBundle(bundle: Bundle): BundleState {
        return BundleStates.fromBundle(bundle)
    }

    /**
     * Both branches start from rank 0 and cast port to MediaCodecInfo, so a port of any other type
     * throws ClassCastException.
     */
    override fun rank(port: Any?): Int {
        var rank = 0

        return when (kind) {
            // Adds 1 when vendor is false and 2 when softwareOnly is true, giving 0 to 3; a
            // non-vendor, software-only codec scores 3.
            19 -> {
                val mediaCodecInfo = (port as MediaCodecInfo)
                val vendor = mediaCodecInfo.vendor
                if (!vendor) rank += 1
                rank += if (mediaCodecInfo.softwareOnly) 2 else 0
                rank
            }
            else -> {
                // Scores 1 only for names starting with OMX.google or c2.android, otherwise 0; a
                // codec named c2.android.aac.decoder scores 1.
                val mediaCodecInfo = (port as MediaCodecInfo)
                val vendor = mediaCodecInfo.name.startsWith("OMX.google") ||
                        mediaCodecInfo.name.startsWith("c2.android")
                if (vendor) rank += 1

                rank
            }

        }
    }

    companion object {
        /**
         *  Returns the adjustment for the user's preferred font weight.
         */
        @JvmStatic
        fun fontWeightAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment

        /**
         * Nullable cast: null gives null, and a non-null value of another type throws
         * ClassCastException.
         */
        @JvmStatic
        fun asExitInfo(port: Any?): ApplicationExitInfo? {
            return port as ApplicationExitInfo?
        }

        /**
         * Returns the platform's all-zero Insets.NONE constant.
         */
        @JvmStatic
        fun noInsets(): Insets {
            return Insets.NONE
        }

        /**
         * Same nullable cast as asExitInfo, but for PerformancePoint.
         */
        @JvmStatic
        fun asPerformancePoint(bytes: Any?): PerformancePoint? {
            return bytes as PerformancePoint?
        }
    }

}
