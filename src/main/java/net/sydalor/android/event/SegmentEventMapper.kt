/*
 * Maps values for an RxJava event pipeline through a single function object whose kind picks one
 * conversion, from reading configuration and enrichment fields to building metrics, timers and
 * entry or exit pairs. Each kind casts its input to the type it expects, so an input of the wrong
 * type throws ClassCastException.
 */
package net.sydalor.android.event

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

/**
 * Builds a segment transition for entry or exit events, chosen by name, with true marking entry;
 * any other name gives null.
 */
private val EventEntity.enterEventOrNull: Any?
  get() = when (name) {
    "SegmentEntry" -> SegmentEventProcessorImpl.segmentTransition(this, true)
    "SegmentExit" -> SegmentEventProcessorImpl.segmentTransition(this, false)
    else -> null
  }

// Several small mapping functions merged into one class; kind selects which one runs.
class SegmentEventMapper(@JvmField val kind: Int) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    return when (kind) {
      0 -> (o as SdkConfiguration).geoIspEnrichmentWaitInSeconds
      1 -> (o as SdkConfiguration).enrichmentTimeout
      2 -> o as Boolean
      3 -> (o as GeoIspInformation).ispInfo
      // Keeps only the entity texts and drops null ones; gives null when entities itself is null.
      4 -> (o as WatsonInformation).entities?.mapNotNull { it.text }
      5 -> (o as GeoIspInformation).geoInfo
      6 -> (o as GeoIspInformation).ip_hash
      7 -> (o as WatsonInformation).concepts
      8 -> (o as WatsonInformation).entities
      9 -> (o as WatsonInformation).keywords
      10 -> (o as WatsonInformation).taxonomy
      11 -> (o as WatsonInformation).emotion?.document?.emotion
      12 -> (o as WatsonInformation).sentiment?.document
      13 -> (o as WatsonInformation).taxonomy?.mapNotNull { it.label }
      14 -> Metric.eventsProcessed(o as Long)
      15 -> {
        // Example: a batch of 50 with a limit of 50 gives a 0-second timer, while a batch of 10
        // with a debounce of 30 waits 30 seconds.
        val (batchSize, configuration) = o as Pair<Number, SdkConfiguration>
        // Flush right away once the batch limit is reached, otherwise wait for the debounce.
        Flowable.timer(
          if (batchSize.toInt() >= configuration.eventsBatchSizeLimit) 0L
          else configuration.eventDebounceInSeconds.toLong(),
          TimeUnit.SECONDS
        )
      }
      16 -> (o as List<*>).isNotEmpty()
      17 -> Maybe.empty<Any>()
      // True only when the first element is positive, so zero or negative counts give false.
      18 -> ((o as Pair<*, *>).first as Number).toInt() > 0
      19 -> (o as Pair<*, *>).first as String
      20 -> (o as EventEntity).name
      21 -> (o as EventEntity).enterEventOrNull
      22 -> (o as SdkConfiguration).eventsCacheSizeLimit
      // Tags the incoming int with the entry event name; kind 24 does the same for exit.
      23 -> Pair("SegmentEntry", o as Int)
      24 -> Pair("SegmentExit", o as Int)
      25 -> (o as Pair<*, *>).second as Boolean
      26 -> ((o as Pair<*, *>).first as Number).toInt()
      27 -> (o as Pair<*, *>).second as Boolean
      28 -> ((o as Pair<*, *>).first as Number).toInt()
      else -> ((o as Pair<*, *>).second as Number).toInt()
    }
  }
}
