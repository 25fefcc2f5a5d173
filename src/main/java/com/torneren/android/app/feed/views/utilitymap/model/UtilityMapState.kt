package com.torneren.android.app.feed.views.utilitymap.model

/** What the utility map shows. */
class UtilityMapState
