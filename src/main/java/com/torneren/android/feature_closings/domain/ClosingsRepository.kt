package com.torneren.android.feature_closings.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.data.ClosingsData

/** Repository of school and business closings. */
interface ClosingsRepository {
    /** The closings currently listed, or the failure that kept them from coming. */
    suspend fun getClosings(): Either<Throwable, ClosingsData>
}
