/*
 * Maps one list element to a Single: EventProperties values go through enrich with both sources,
 * and any other element, null included, is emitted unchanged by Single.just.
 */
package net.sydalor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.Maybe
import io.reactivex.Single

internal fun EventEnricherImpl.propertyEnrichMapper(
    element: Any?,
    basicSource: Maybe<BasicPropertiesSource>,
    alchemySource: Maybe<AlchemyPropertiesSource>
): Single<*> =
    when (element) {
      is EventProperties -> this.enrich(element, basicSource, alchemySource)
      else -> Single.just(element)
    }
