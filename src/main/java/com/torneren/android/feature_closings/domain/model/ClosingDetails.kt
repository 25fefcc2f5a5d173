package com.torneren.android.feature_closings.domain.model

/** One row of the closings screen: the institution's [name] and the [detail] shown when expanded. */
data class ClosingDetails(val name: String, val detail: String)
