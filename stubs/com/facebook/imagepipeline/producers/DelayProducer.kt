// Stand-in for Fresco's Producer and DelayProducer (Fresco is an AAR, not served here).
package com.facebook.imagepipeline.producers

/** Produces results for a consumer. */
fun interface Producer<T> {
    fun produceResults(consumer: Consumer<T>, context: ProducerContext)
}

/** Passes requests on to [a] once their delay has passed. */
class DelayProducer(@JvmField val a: Producer<Any>)
