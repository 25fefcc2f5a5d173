package com.torneren.android.feature_weather_alerts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** View model of the weather alerts screen, following the active zip. */
class AlertsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getWeatherAlerts: GetWeatherAlerts,
    private val activeZipTracker: IActiveZipTracker,
) {
    /** What the screen shows: the spinner while loading, the alert rows, or the error view. */
    data class ViewState(
        val isLoading: Boolean = false,
        val alerts: List<WeatherAlert> = emptyList(),
        val isError: Boolean = false,
    )

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)
    private val mutableViewState = MutableLiveData<ViewState>()

    /** The screen's state, set on the main thread. */
    val viewState: LiveData<ViewState> = mutableViewState

    /** Loads the alerts of the active zip. */
    fun loadAlerts() {
        mutableViewState.setValue(ViewState(isLoading = true))
        scope.launch {
            mutableViewState.setValue(
                when (val result = getWeatherAlerts.execute(activeZipTracker.currentZip)) {
                    is Either.Right -> ViewState(alerts = result.value.alerts)
                    is Either.Left -> ViewState(isError = true)
                }
            )
        }
    }

    /** The error view's retry: loads the alerts again. */
    fun onErrorViewClicked() = loadAlerts()
}
