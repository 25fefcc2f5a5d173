package net.sydalor.android.overlay

import androidx.media3.common.OverlaySettings

/** Overlay placement with every setting at its default: full frame, unscaled, opaque. */
class DefaultOverlaySettings : OverlaySettings
