package com.torneren.android.app.activity

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Screen of the utility map: the user picks a map category, and the chosen state goes back to
 * the feed as the screen's result.
 */
class UtilityMapActivity : HTVActivity(), KoinComponent {

    val viewModel: UtilityMapViewModel by inject()

    /** The map row of this screen. */
    lateinit var utilityMapViewHolder: UtilityMapViewHolder
}
