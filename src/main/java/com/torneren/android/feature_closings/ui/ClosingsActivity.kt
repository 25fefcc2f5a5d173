package com.torneren.android.feature_closings.ui

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen of school and business closings; its search box filters the list. */
class ClosingsActivity : HTVActivity(), KoinComponent {

    val viewModel: ClosingsViewModel by inject()
}
