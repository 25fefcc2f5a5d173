/*
 * Shows the location disclaimer and routes its two buttons: "later" goes to this activity and
 * "enable" to a LocationDisclaimerUpdateFragment held as a plain field. View states pass from here
 * to the fragment. The Close event finishes the activity, and so does the permission answer
 * carrying the fragment's request code.
 */
package com.torneren.android.feature_location_disclaimer.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_location_disclaimer.databinding.FragmentLocationDisclaimerBinding
import com.torneren.android.feature_location_disclaimer.presentation.Event
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import net.sydalor.android.clicks2.ActionClickListener
import net.sydalor.android.references.EventHandlerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Screen that shows the location disclaimer for the user to accept (the location disclaimer
 * manager opens it when the config asks for a newer version): "later" closes it, "enable" accepts
 * it and asks for the location permission.
 */
class LocationDisclaimerActivity : HTVActivity(), KoinComponent {
    val viewModel: LocationDisclaimerViewModel by inject()

    private val fragment = LocationDisclaimerUpdateFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_disclaimer)
        // Set before the buttons are wired, since the fragment's permission launcher fails its
        // checkNotNull without an activity.
        fragment.activity = this
        fragment.binding = FragmentLocationDisclaimerBinding(findViewById<TextView>(R.id.onboardingLocationDisclaimerTV))
        findViewById<View>(R.id.locationLaterBt).setOnClickListener(ActionClickListener(this, 4))
        findViewById<View>(R.id.locationEnableBt).setOnClickListener(ActionClickListener(fragment, 5))
        doOnChange(viewModel.viewState) { EventHandlerAdapter(1, this, LocationDisclaimerActivity::class.java, "handleViewState", "handleViewState(Lcom/torneren/android/feature_location_disclaimer/presentation/ViewState;)V", 0, 2)(it) }
        doOnChange(viewModel.events) { EventHandlerAdapter(1, this, LocationDisclaimerActivity::class.java, "handleEvent", "handleEvent(Lcom/torneren/android/feature_location_disclaimer/presentation/Event;)V", 0, 1)(it) }
        // Comes after both doOnChange calls, so the disclaimer text posted here has handlers to
        // reach.
        viewModel.onScreenCreated()
    }

    /** The disclaimer's text goes to its fragment. */
    fun handleViewState(viewState: ViewState) {
        EventHandlerAdapter(1, fragment, LocationDisclaimerUpdateFragment::class.java, "onViewStateChanged", "onViewStateChanged(Lcom/torneren/android/feature_location_disclaimer/presentation/ViewState;)V", 0, 3)(viewState)
    }

    fun handleEvent(event: Event) {
        when (event) {
            // Close is the only event, and it is posted by onLocationLaterClicked.
            Event.Close -> finish()
        }
    }

    /** The permission answer after "enable" closes the screen, whatever it is. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 51 is the request code the fragment's launcher passes to requestPermissions, so answers
        // to any other request code leave the screen open.
        if (requestCode == LocationDisclaimerFragment.REQUEST_LOCATION_PERMISSION) finish()
    }
}
