// Stand-in for Fresco's Consumer, BaseConsumer and ProducerContext (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.producers

/** Receives a producer's results; a result's status is a set of flags. */
interface Consumer<T> {
    companion object {
        const val IS_LAST = 1
        const val IS_PLACEHOLDER = 4
        const val IS_PARTIAL_RESULT = 8
    }
}

abstract class BaseConsumer<T> : Consumer<T> {
    companion object {
        @JvmStatic
        fun isLast(status: Int): Boolean = (status and Consumer.IS_LAST) == Consumer.IS_LAST

        @JvmStatic
        fun isNotLast(status: Int): Boolean = !isLast(status)

        @JvmStatic
        fun statusHasFlag(status: Int, flag: Int): Boolean = (status and flag) == flag
    }
}

/** What a producer knows of the request it works for. */
interface ProducerContext
