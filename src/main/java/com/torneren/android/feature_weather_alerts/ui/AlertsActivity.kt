/*
 * Shows the weather alerts of the active zip. onCreate lays out the screen, wires the error view,
 * starts observing the view model's state and then asks for a load. Each new state rebuilds the
 * spinner, the error view and the rows in onViewStateChanged. The observer is added with
 * observeForever, so onDestroy has to remove it.
 */
package com.torneren.android.feature_weather_alerts.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.weatheralerts.AlertViewStateHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen of the weather alerts in force at the active zip. */
class AlertsActivity : HTVActivity(), KoinComponent {

    /**
     * Koin resolves the view model only when value is first read, which happens in onCreate.
     */
    val viewModel: Lazy<AlertsViewModel> = inject()

    private val viewStateObserver = Observer(AlertViewStateHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        findViewById<View>(R.id.alertsErrorView).setOnClickListener(ClickDispatcher(this, 23))
        // Observing starts before loadAlerts is called, so the loading state it sets reaches the
        // screen.
        viewModel.value.viewState.observeForever(viewStateObserver)
        viewModel.value.loadAlerts()
    }

    override fun onDestroy() {
        // observeForever is not bound to the activity's lifecycle, so this call is the only thing
        // that detaches the observer.
        viewModel.value.viewState.removeObserver(viewStateObserver)
        super.onDestroy()
    }

    /** Shows the spinner, the error view or one row per alert; a tap on a row expands or collapses it. */
    fun onViewStateChanged(viewState: AlertsViewModel.ViewState) {
        findViewById<View>(R.id.alertsProgress).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.alertsErrorView).visibility = if (viewState.isError) View.VISIBLE else View.GONE
        val list = findViewById<LinearLayout>(R.id.alertsList)
        // The rows are rebuilt on every state. Each alert keeps its own expanded flag, so a
        // rebuilt row comes back expanded or collapsed as it was.
        list.removeAllViews()
        viewState.alerts.forEach { alert ->
            val row = AlertViewHolder(TextView(this), alert).apply { setExpanded(alert.expanded) }
            row.itemView.setOnClickListener(ClickDispatcher(row, 22))
            list.addView(row.itemView)
        }
    }
}
