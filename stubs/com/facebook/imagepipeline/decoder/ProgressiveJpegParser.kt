// Stand-in for Fresco's ProgressiveJpegParser (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.decoder

import com.facebook.imagepipeline.image.EncodedImage

/**
 * Finds the complete scans of a (possibly partial) progressive JPEG: a scan ends where the next
 * start-of-scan or the end-of-image marker begins. Scans are numbered from 1.
 */
class ProgressiveJpegParser {
    /** Number of the last complete scan, 0 while none is. */
    var bestScanNumber = 0
        private set

    /** Offset where the bytes of scan [bestScanNumber] end. */
    var bestScanEndOffset = 0
        private set

    var isEndMarkerRead = false
        private set

    private var isJpeg = true
    private var bytesParsed = 0

    /** Parses the bytes that arrived since the last call; true when a new complete scan was found. */
    fun parseMoreData(encodedImage: EncodedImage): Boolean {
        if (!isJpeg || encodedImage.size <= bytesParsed) return false
        val data = encodedImage.inputStream?.use { it.readBytes() } ?: return false
        bytesParsed = data.size
        val oldBestScanNumber = bestScanNumber
        parse(data)
        return isJpeg && bestScanNumber != oldBestScanNumber
    }

    /** Walks the markers from the start: segments with a length are skipped, entropy-coded data is searched. */
    private fun parse(data: ByteArray) {
        fun byte(i: Int) = data[i].toInt() and 0xFF
        if (data.size < 2) return
        if (byte(0) != 0xFF || byte(1) != 0xD8) {
            isJpeg = false
            return
        }
        var scansStarted = 0
        var i = 2
        while (i + 1 < data.size) {
            if (byte(i) != 0xFF) {
                i++
                continue
            }
            val marker = byte(i + 1)
            when {
                // Stuffed 0xFF, fill bytes and restart markers sit inside scan data.
                marker == 0x00 || marker == 0xFF || marker in 0xD0..0xD7 -> i++
                marker == 0xD9 -> {
                    if (scansStarted > 0) newScanOrImageEnd(scansStarted, i)
                    isEndMarkerRead = true
                    return
                }
                else -> {
                    if (marker == 0xDA) {
                        if (scansStarted > 0) newScanOrImageEnd(scansStarted, i)
                        scansStarted++
                    }
                    if (i + 3 >= data.size) return
                    i += 2 + ((byte(i + 2) shl 8) or byte(i + 3))
                }
            }
        }
    }

    private fun newScanOrImageEnd(scanNumber: Int, offset: Int) {
        bestScanNumber = scanNumber
        bestScanEndOffset = offset
    }
}
