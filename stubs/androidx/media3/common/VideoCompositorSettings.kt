// Stand-in for media3's VideoCompositorSettings (media3-common is an AAR, not served here).
package androidx.media3.common

import androidx.media3.common.util.Size

/** Output size and per-input overlay placement of a video compositor. */
interface VideoCompositorSettings {
    fun getOutputSize(inputSizes: List<Size>): Size

    fun getOverlaySettings(inputId: Int, presentationTimeUs: Long): OverlaySettings
}
