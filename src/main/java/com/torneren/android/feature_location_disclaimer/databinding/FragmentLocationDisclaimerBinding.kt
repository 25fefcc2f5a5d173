package com.torneren.android.feature_location_disclaimer.databinding

import android.widget.TextView

/** The views of the location disclaimer. */
class FragmentLocationDisclaimerBinding(
    @JvmField val onboardingLocationDisclaimerTV: TextView,
)
