package com.torneren.android.feature_location_disclaimer.ui

import androidx.fragment.app.Fragment
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_location_disclaimer.databinding.FragmentLocationDisclaimerBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The location disclaimer's content; its links open in the browser through the navigator. */
class LocationDisclaimerFragment : Fragment(), KoinComponent {
    val navigatorLazy: Lazy<INavigator> = inject()
    lateinit var binding: FragmentLocationDisclaimerBinding
}
