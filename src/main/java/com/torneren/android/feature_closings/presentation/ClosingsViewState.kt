package com.torneren.android.feature_closings.presentation

import com.torneren.android.feature_closings.domain.model.ClosingDetails

/** What the closings screen shows: the spinner while loading, the rows, or the error text. */
data class ClosingsViewState(
    val isLoading: Boolean = false,
    val closings: List<ClosingDetails> = emptyList(),
    val isError: Boolean = false,
)
