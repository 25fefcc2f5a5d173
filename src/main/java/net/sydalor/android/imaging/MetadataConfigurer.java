/*
 * Single-method callback that is handed a MediaMetadataRetriever together with a source object of
 * any type.
 */
package net.sydalor.android.imaging;

import android.media.MediaMetadataRetriever;

public interface MetadataConfigurer {
    void configure(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
