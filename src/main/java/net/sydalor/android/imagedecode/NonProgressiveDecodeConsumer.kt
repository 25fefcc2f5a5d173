/*
 * Decode consumer that only forwards final results. Intermediate statuses are rejected. For an
 * accepted image it reports the full encoded size as the amount to decode, with a fixed quality of
 * scan zero that is neither good enough nor full quality.
 */
package net.sydalor.android.imagedecode

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.producers.BaseConsumer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DecodeProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.a_2

class NonProgressiveDecodeConsumer(
    producer: DecodeProducer?,
    consumer: Consumer<CloseableReference<CloseableImage>>,
    producerContext: ProducerContext,
    isFinal: Boolean,
    flags: Int
) : a_2(producer, consumer, producerContext, isFinal, flags) {

    override fun b(encodedImage: EncodedImage): Int {
        return encodedImage.size
    }

    override fun c(): QualityInfo {
        return ImmutableQualityInfo.of(0, false, false)
    }

    @Synchronized
    override fun h(encodedImage: EncodedImage?, status: Int): Boolean {
        // Any status without the last flag returns false before the job is touched, so partial
        // downloads never start a decode.
        if (BaseConsumer.isNotLast(status)) {
            return false
        }

        return h.updateJob(encodedImage, status)
    }
}
