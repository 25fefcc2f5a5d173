package com.torneren.android.app.feed.views.utilitymap.userPreferences

/** The user's utility map choices. */
interface UtilityMapUserPreferences
