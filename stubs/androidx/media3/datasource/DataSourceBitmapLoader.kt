// Stand-in for media3's DataSourceBitmapLoader (media3-datasource is an AAR, not served here).
package androidx.media3.datasource

import android.graphics.BitmapFactory

/**
 * Loads bitmaps through the data sources of [b], decoding them with the options [c] and at most
 * [d] pixels on a side (-1: no limit).
 */
class DataSourceBitmapLoader(
    @JvmField val b: DataSource.Factory,
    @JvmField val c: BitmapFactory.Options?,
    @JvmField val d: Int,
)
