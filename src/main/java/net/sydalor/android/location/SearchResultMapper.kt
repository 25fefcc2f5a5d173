/*
 * Each constructor fixes one of two roles. The use-case constructor sets type 0: it maps a search
 * result list to display names through the use case's addressMapper, honouring showZip. The
 * properties constructor sets type 1: when includeContextualData is true, it copies non-empty
 * contextual data into the given map under "contextual". Type 1 returns the same map it changed.
 */
@file:Suppress("UNCHECKED_CAST")

package net.sydalor.android.location

import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.welredor.android.event.api.model.ContextualInformation

/**
 * Shared function object; [type] selects the behaviour:
 * 0 maps search results to display names, 1 adds contextual data to a property map.
 */
class SearchResultMapper : (Any?) -> Any? {
    val type: Int
    val target: Any
    val flag: Boolean

    constructor(useCase: GetSearchLocationList, showZip: Boolean) {
        type = 0
        target = useCase
        flag = showZip
    }

    constructor(includeContextualData: Boolean, properties: MutableMap<String, Any?>) {
        type = 1
        flag = includeContextualData
        target = properties
    }

    override fun invoke(result: Any?): Any? =
        when (type) {
            0 -> {
                val useCase = target as GetSearchLocationList
                useCase.addressMapper.mapZipAndCityToZipAndFormattedName(
                    result as List<Nothing>,
                    flag
                )
            }
            else -> {
                val properties = target as MutableMap<String, Any?>
                val contextualInfo = result as ContextualInformation
                // When the flag is false, or contextualData is null or empty, the map comes back
                // unchanged.
                if (flag) {
                    val contextualData = contextualInfo.contextualData
                    if (!contextualData.isNullOrEmpty()) {
                        properties["contextual"] = contextualData
                    }
                }
                properties
            }
        }
}
