/*
 * Decode consumer for progressive JPEGs that passes on intermediate results only when the parser
 * has found a new scan worth decoding. Each accepted image is fed to the parser. Its best scan end
 * offset sets how many bytes b reports, and its best scan number picks the quality from the
 * config. i keeps the last scan number let through, so the same scan is never passed on twice.
 */
package net.sydalor.android.imagedecode

import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.decoder.ProgressiveJpegParser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.producers.BaseConsumer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DecodeProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.a_2

class ProgressiveDecodeConsumer(
    producer: DecodeProducer?,
    consumer: Consumer<CloseableReference<CloseableImage>>,
    producerContext: ProducerContext,
    val parser: ProgressiveJpegParser,
    val config: ProgressiveJpegConfig,
    isFinal: Boolean,
    flags: Int
) : a_2(producer, consumer, producerContext, isFinal, flags) {

    /**
     * Zero means no scan has been passed on yet, so the first check needs a scan number above
     * zero.
     */
    init {
        i = 0
    }

    override fun b(encodedImage: EncodedImage): Int {
        return parser.bestScanEndOffset
    }

    override fun c(): QualityInfo {
        val scanNumber = parser.bestScanNumber
        return config.getQualityInfo(scanNumber)
    }

    @Synchronized
    override fun h(encodedImage: EncodedImage?, status: Int): Boolean {
        if (encodedImage == null) return false

        val jobUpdated = h.updateJob(encodedImage, status)

        // Intermediate or partial JPEG results are only passed on once a new, decodable scan is available
        if (BaseConsumer.isNotLast(status) || BaseConsumer.statusHasFlag(status, Consumer.IS_PARTIAL_RESULT)) {
            if (!BaseConsumer.statusHasFlag(status, Consumer.IS_PLACEHOLDER) &&
                EncodedImage.isValid(encodedImage)) {
                val imageFormat = encodedImage.imageFormat
                if (imageFormat === DefaultImageFormats.JPEG) {
                    if (!parser.parseMoreData(encodedImage)) {
                        return false
                    }
                    val scanNumber = parser.bestScanNumber
                    // Example: with i at 2 and the config asking for scan 4 next, a best scan of 3
                    // is held back unless the end marker was read. A best scan of 4 passes and
                    // moves i to 4.
                    val isOkToParseJpegNow = (scanNumber > i &&
                            (scanNumber >= config.getNextScanNumberToDecode(i) ||
                                    parser.isEndMarkerRead))
                    if (!isOkToParseJpegNow) {
                        return false
                    }
                    i = scanNumber
                }
            }
        }

        return jobUpdated
    }
}
