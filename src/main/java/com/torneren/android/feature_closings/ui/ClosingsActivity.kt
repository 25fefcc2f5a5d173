/*
 * Shows the closings list, filtered by the search box. Each view state from ClosingsViewModel
 * rebuilds the screen from scratch. The observer is registered forever in onCreate and removed in
 * onDestroy, and loading starts only once the observer is in place.
 */
package com.torneren.android.feature_closings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.feature_closings.presentation.ClosingsViewState
import com.torneren.android.feature_closings.databinding.ItemClosingInstitutionBinding
import com.torneren.android.feature_closings.ui.list.ClosingInstitutionViewHolder
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.coroutines.LambdaDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen of school and business closings; its search box filters the list. */
class ClosingsActivity : HTVActivity(), KoinComponent {

    val viewModel: ClosingsViewModel by inject()

    private val viewStateObserver = Observer<ClosingsViewState> { ReceiverFunction(this, 25)(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_closings)
        val filterQuery = LambdaDispatcher(this, 27)
        findViewById<EditText>(R.id.closingsSearchET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so each typed or deleted character passes on the box's
                // whole current text, not just the change.
                filterQuery(s.toString())
            }
        })
        // observeForever is not bound to the activity's lifecycle, so the removal in onDestroy is
        // what stops the view model's LiveData from holding on to this activity.
        viewModel.viewState.observeForever(viewStateObserver)
        // Called after the observer is in place, so the loading state and the result both reach
        // onViewStateChanged.
        viewModel.loadClosings()
    }

    override fun onDestroy() {
        viewModel.viewState.removeObserver(viewStateObserver)
        super.onDestroy()
    }

    /** Shows the spinner, the error text or one row per closing; a tap on a row shows or hides its detail. */
    fun onViewStateChanged(viewState: ClosingsViewState) {
        findViewById<View>(R.id.closingsProgress).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.closingsErrorTV).visibility = if (viewState.isError) View.VISIBLE else View.GONE
        val list = findViewById<LinearLayout>(R.id.closingsList)
        // Every state rebuilds the rows: a filter that narrows 40 closings to 3 removes all 40
        // views and inflates 3 new ones.
        list.removeAllViews()
        viewState.closings.forEach { closing ->
            val row = ClosingInstitutionViewHolder(ItemClosingInstitutionBinding.inflate(layoutInflater, list), closing)
            row.binding.root.setOnClickListener(ClickDispatcher(row, 29)) // ids past 28 expand or collapse a closings row
            list.addView(row.binding.root)
        }
    }
}
