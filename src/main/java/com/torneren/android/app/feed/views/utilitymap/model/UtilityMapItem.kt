package com.torneren.android.app.feed.views.utilitymap.model

/** One place shown on the utility map: its content id, title, position and category. */
class UtilityMapItem(
    val contentId: Int,
    val title: String?,
    val latitude: Double,
    val longitude: Double,
    val category: UtilityMapCategory,
)

/** The kind of a utility map place; [categoryIcon] names the icon its markers are drawn with. */
class UtilityMapCategory(val name: String?, val categoryIcon: String)
