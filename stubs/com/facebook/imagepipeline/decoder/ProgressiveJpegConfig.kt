// Stand-in for Fresco's ProgressiveJpegConfig (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.decoder

import com.facebook.imagepipeline.image.QualityInfo

/** Which scans of a progressive JPEG are worth decoding, and how good each is. */
interface ProgressiveJpegConfig {
    /** The next scan to decode after [scanNumber]. */
    fun getNextScanNumberToDecode(scanNumber: Int): Int

    fun getQualityInfo(scanNumber: Int): QualityInfo
}
