package net.sydalor.android.startup

import android.util.Log
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.value
import com.hearst.magnumapi.network.model.data.HeaderAlertsData
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.support.events.HTVEventBus
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.dispatch2.SwitchFunction

/**
 * Coroutine body of [HeaderLoader]: loads the news alerts through the content API, maps them to
 * the header's alerts and posts them as a sticky [HeaderDataUpdatedEvent], so a screen opened
 * later shows them too. A failed load is logged and posts nothing.
 */
class HeaderLoadCoroutine(
    private val loader: HeaderLoader,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            Api.getInstance().loadNewsAlerts()
        } catch (e: Exception) {
            Either.Left(e)
        }
        when (result) {
            is Either.Right ->
                HTVEventBus.default.postSticky(loader, HeaderDataUpdatedEvent(SwitchFunction(9)(result.value) as HeaderAlertsData))
            is Either.Left -> Log.w(TAG, "Could not load the header's news alerts", result.error)
        }
    }

    private companion object {
        const val TAG = "HeaderLoader"
    }
}
