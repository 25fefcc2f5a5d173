package com.torneren.android.feature_widget.data

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.data.WidgetData

/** Remote source of the home screen widget's weather data. */
interface WidgetRemoteDataSource {
    /** The widget's current data, or the failure that kept it from coming. */
    suspend fun getWidgetData(): Either<Throwable, WidgetData>
}
