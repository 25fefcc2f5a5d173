package net.sydalor.android.b7

import androidx.media3.common.MediaItem

/** Holds the media source of one ad of an ad group; it plays [mediaItem] once that is known. */
class b_2 {
    var mediaItem: MediaItem? = null
}
