package com.torneren.android.app.feed.views.utilitymap.filter

/** One row of the utility map's filter list, checked when its markers are shown. */
class UtilityMapFilterItem(var isChecked: Boolean)
