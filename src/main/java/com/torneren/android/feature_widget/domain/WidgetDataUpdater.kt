package com.torneren.android.feature_widget.domain

import com.hearst.android.hub.Either
import com.hearst.android.hub.map
import com.hearst.magnumapi.network.model.data.WidgetData
import net.sydalor.android.coroutines.LambdaDispatcher

/** Refreshes the widget's data through [repository]. */
class WidgetDataUpdater(val repository: WidgetRepository) {

    /** Fetches the widget data and, when it came, keeps it as the widget's new data. */
    suspend fun execute(): Either<Throwable, Unit> =
        repository.getWidgetData().map { LambdaDispatcher(this, 14).invoke(it); Unit }
}
