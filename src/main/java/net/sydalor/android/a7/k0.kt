package net.sydalor.android.a7

import android.media.MediaCodec

/** A decoder held by the bundled media player, [b], released once it is no longer used. */
class k0(@JvmField val b: MediaCodec)
