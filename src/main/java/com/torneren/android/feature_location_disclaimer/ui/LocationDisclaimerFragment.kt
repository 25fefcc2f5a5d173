package com.torneren.android.feature_location_disclaimer.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_location_disclaimer.databinding.FragmentLocationDisclaimerBinding
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The location disclaimer's content; its links open in the browser through the navigator. */
open class LocationDisclaimerFragment : Fragment(), KoinComponent {
    val navigatorLazy: Lazy<INavigator> = inject()
    val viewModelLazy: Lazy<LocationDisclaimerViewModel> = inject()
    lateinit var binding: FragmentLocationDisclaimerBinding

    /** Asks the attached activity for the location permissions; the answer comes back under [REQUEST_LOCATION_PERMISSION]. */
    val permissionLauncher = object : ActivityResultLauncher<Array<String>>() {
        override fun launch(input: Array<String>) {
            checkNotNull(activity) { "Fragment $this not attached to an activity." }.requestPermissions(input, REQUEST_LOCATION_PERMISSION)
        }
    }

    companion object {
        const val REQUEST_LOCATION_PERMISSION = 51
    }
}
