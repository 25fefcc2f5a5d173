package com.torneren.android.feature_search.ui

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_search.presentation.SearchViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen that searches the content. */
class SearchActivity : HTVActivity(), KoinComponent {
    val viewModel: SearchViewModel by inject()
}
