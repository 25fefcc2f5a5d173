// Stand-in for Fresco's DecodeProducer and its obfuscated progressive decoder a_2 (Fresco is an AAR, not served here); a plain decoder.
package com.facebook.imagepipeline.producers

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo

class DecodeProducer

abstract class a_2(
    val producer: DecodeProducer?,
    val consumer: Consumer<CloseableReference<CloseableImage>>,
    val producerContext: ProducerContext,
    val isFinal: Boolean,
    val flags: Int
) {
    /** Holds the encoded image waiting to be decoded. */
    @JvmField
    val h = JobScheduler()

    /** Number of the last scan handed to the job. */
    @JvmField
    var i = 0

    /** End offset of the bytes to decode for an intermediate result. */
    abstract fun b(encodedImage: EncodedImage): Int

    abstract fun c(): QualityInfo

    /** Hands a new encoded result to the job; true when it was taken. */
    abstract fun h(encodedImage: EncodedImage?, status: Int): Boolean
}
