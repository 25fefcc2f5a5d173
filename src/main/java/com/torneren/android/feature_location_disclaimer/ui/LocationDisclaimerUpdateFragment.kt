package com.torneren.android.feature_location_disclaimer.ui

import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import net.sydalor.android.callbacks5.DispatchFunction1

/** The disclaimer shown again when the config asks for a newer version than the user accepted. */
class LocationDisclaimerUpdateFragment : LocationDisclaimerFragment() {
    /** Shows the disclaimer's HTML text with its links (DispatchFunction1 24). */
    fun onViewStateChanged(viewState: ViewState) {
        DispatchFunction1(this, 24).invoke(viewState)
    }
}
