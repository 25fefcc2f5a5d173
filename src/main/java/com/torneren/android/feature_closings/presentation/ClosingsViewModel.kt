package com.torneren.android.feature_closings.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hearst.android.hub.Either
import com.hearst.android.hub.value
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.domain.model.ClosingDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** View model of the closings screen. */
class ClosingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getClosingsDetails: GetClosingsDetails,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ui)
    private val mutableViewState = MutableLiveData<ClosingsViewState>()
    private var query = ""

    /** The screen's state, set on the main thread. */
    val viewState: LiveData<ClosingsViewState> = mutableViewState

    /** The closings loaded. */
    var closings: List<ClosingDetails> = emptyList()

    /** Loads the closings and shows those that hold the current filter query. */
    fun loadClosings() {
        mutableViewState.setValue(ClosingsViewState(isLoading = true))
        scope.launch {
            when (val result = getClosingsDetails.execute()) {
                is Either.Right -> {
                    closings = result.value
                    filterList(query)
                }
                is Either.Left -> mutableViewState.setValue(ClosingsViewState(isError = true))
            }
        }
    }

    /** Shows the closings whose name holds [query], ignoring case; an empty query shows them all. */
    fun filterList(query: String) {
        this.query = query
        mutableViewState.setValue(ClosingsViewState(closings = closings.filter { it.name.contains(query, ignoreCase = true) }))
    }
}
