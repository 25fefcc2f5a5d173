package com.torneren.android.cream_api.model

/** One video CREAM recommends, by its content id. */
data class VideoRecommendation(val coid: String?)
