package com.torneren.android.feature_closings.data

import com.hearst.magnumapi.network.model.data.ClosingsData
import com.torneren.android.feature_closings.domain.model.ClosingDetails

/** Maps closings data to the closings screen's details. */
class ClosingsDetailsMapper {
    /** One detail per named institution, its status as the detail (blank when none is given). */
    fun map(data: ClosingsData): List<ClosingDetails> =
        data.institutions.orEmpty()
            .filter { !it.name.isNullOrBlank() }
            .map { ClosingDetails(it.name!!, it.status.orEmpty()) }
}
