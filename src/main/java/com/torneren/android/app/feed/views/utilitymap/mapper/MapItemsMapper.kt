package com.torneren.android.app.feed.views.utilitymap.mapper

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

/** Maps the utility map service items to map items. */
class MapItemsMapper {
    /**
     * The items under "items" of the service's [data]; an item without an id or a position is
     * left out, one without a category icon gets a blank one.
     */
    fun map(data: Map<String, Any?>): List<UtilityMapItem> =
        (data["items"] as? List<*>).orEmpty().mapNotNull { entry ->
            val item = entry as? Map<*, *> ?: return@mapNotNull null
            val category = item["category"] as? Map<*, *>
            UtilityMapItem(
                contentId = (item["id"] as? Number)?.toInt() ?: return@mapNotNull null,
                title = item["title"] as? String,
                latitude = (item["latitude"] as? Number)?.toDouble() ?: return@mapNotNull null,
                longitude = (item["longitude"] as? Number)?.toDouble() ?: return@mapNotNull null,
                category = UtilityMapCategory(category?.get("name") as? String, category?.get("icon") as? String ?: ""),
            )
        }
}
