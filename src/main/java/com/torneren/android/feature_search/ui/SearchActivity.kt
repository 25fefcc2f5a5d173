/*
 * Search screen: the button sends the text field's query to the injected view model, and this
 * activity observes that view model's view state and events for as long as it exists. Each new
 * view state rebuilds the result rows and shows or hides the error text. An OpenResult event
 * starts an ACTION_VIEW intent for the result's URL. Both observers are attached in onCreate and
 * detached in onDestroy, because observeForever does not follow the lifecycle.
 */
package com.torneren.android.feature_search.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.feature_search.presentation.Event
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_search.presentation.ViewState
import com.torneren.android.feature_search.ui.recycler.SearchHitsViewHolder
import net.sydalor.android.dispatch7.SwitchingFunction1
import net.sydalor.android.references.EventHandlerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen that searches the content. */
class SearchActivity : HTVActivity(), KoinComponent {
    val viewModel: SearchViewModel by inject()

    /**
     * Each view state goes to an EventHandlerAdapter built with this activity and the name and
     * signature of onViewStateChanged.
     */
    private val viewStateObserver = Observer<ViewState> {
        EventHandlerAdapter(1, this, SearchActivity::class.java, "onViewStateChanged", "onViewStateChanged(Lcom/torneren/android/feature_search/presentation/ViewState;)V", 0, 17)(it)
    }
    private val eventObserver = Observer<Event> {
        EventHandlerAdapter(1, this, SearchActivity::class.java, "onEventReceived", "onEventReceived(Lcom/torneren/android/feature_search/presentation/Event;)V", 0, 16)(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val query = findViewById<EditText>(R.id.searchET)
        findViewById<View>(R.id.searchButton).setOnClickListener { viewModel.search(query.text.toString()) }
        // Observers added with observeForever stay attached until they are removed, so onDestroy
        // must remove both of them.
        viewModel.viewState.observeForever(viewStateObserver)
        viewModel.events.observeForever(eventObserver)
    }

    override fun onDestroy() {
        viewModel.viewState.removeObserver(viewStateObserver)
        viewModel.events.removeObserver(eventObserver)
        super.onDestroy()
    }

    /** Lists the results (title and date), each row opening its result; or shows the error text. */
    fun onViewStateChanged(viewState: ViewState) {
        findViewById<View>(R.id.searchErrorTV).visibility = if (viewState.isError) View.VISIBLE else View.GONE
        val list = findViewById<LinearLayout>(R.id.searchResultsList)
        // Old rows are dropped first, so a new state replaces the list instead of adding to it,
        // and an empty result clears it.
        list.removeAllViews()
        val itemClick = SwitchingFunction1(this, 14)
        viewState.results.forEach { item ->
            val row = TextView(this)
            // Each row gets its own holder. The holder's callback forwards the item it receives to
            // itemClick.
            SearchHitsViewHolder(row) { itemClick(it) }.bind(item)
            list.addView(row)
        }
    }

    /** Opens the picked result. */
    fun onEventReceived(event: Event) {
        when (event) {
            is Event.OpenResult -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        }
    }
}
