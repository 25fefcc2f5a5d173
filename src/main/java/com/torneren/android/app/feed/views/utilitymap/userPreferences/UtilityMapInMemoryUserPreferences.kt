package com.torneren.android.app.feed.views.utilitymap.userPreferences

/** [UtilityMapUserPreferences] kept in memory for the life of the process. */
class UtilityMapInMemoryUserPreferences : UtilityMapUserPreferences
