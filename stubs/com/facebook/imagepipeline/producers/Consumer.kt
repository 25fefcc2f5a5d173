// Stand-in for Fresco's Consumer, BaseConsumer and ProducerContext (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.producers

/** Receives a producer's results; a result's status is a set of flags. */
interface Consumer<T> {
    companion object {
        const val IS_LAST = 1
    }
}

abstract class BaseConsumer<T> : Consumer<T> {
    companion object {
        @JvmStatic
        fun isLast(status: Int): Boolean = (status and Consumer.IS_LAST) == Consumer.IS_LAST

        @JvmStatic
        fun isNotLast(status: Int): Boolean = !isLast(status)
    }
}

/** What a producer knows of the request it works for. */
interface ProducerContext
