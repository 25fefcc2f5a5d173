package com.torneren.android.app.feed.views.utilitymap.model

/** One item shown on the utility map; its marker is tagged with it. */
class UtilityMapItem
