/*
 * Location picker screen: a typed query goes to the view model's search, and each resulting state
 * rebuilds a plain list of rows. A picked row goes back through the view model, whose
 * LocationSelected event closes the screen. The current-location button needs the coarse location
 * permission. With the permission already granted, or after the request is answered, the same
 * MultiCaseLambda call gets a flag saying whether the permission is held. The activity is its own
 * coroutine scope, which onDestroy cancels along with its observers.
 */
package com.torneren.android.feature_search_location.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Observer
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityNodeInfo
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import com.torneren.android.feature_search_location.presentation.SearchLocationEvent
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState
import com.torneren.android.feature_search_location.ui.list.LocationsListAdapter
import com.torneren.android.feature_search_location.utils.SearchLocationGetter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.lambdas2.SwitchLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen that picks the user's location: by a search, or the device's current location. */
class SearchLocationActivity : HTVActivity(), KoinComponent, SearchLocationGetter {

    /**
     * MainScope runs on the main dispatcher with a supervisor job; coroutineContext exposes it, so
     * SearchLocationGetter's scope ends with this screen.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    override val dispatcherProvider: Lazy<CoroutineDispatcherProvider> = inject()

    private val viewModel: SearchLocationViewModel by inject()
    private val viewStateObserver = Observer<SearchLocationViewState> { ReceiverFunction(this, 6)(it) }
    private val eventObserver = Observer<SearchLocationEvent> { ReceiverFunction(this, 7)(it) }
    @Suppress("UNCHECKED_CAST")
    private val adapter = LocationsListAdapter(ReceiverFunction(this, 8) as (ZipAndFormattedNameLocation) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_location)
        val query = findViewById<EditText>(R.id.searchLocationET)
        query.setAccessibilityNodeInfo { SwitchLambda(24)(AccessibilityNodeInfoCompat.wrap(it)) }
        findViewById<View>(R.id.searchLocationButton).setOnClickListener { viewModel.search(query.text.toString()) }
        findViewById<View>(R.id.currentLocationButton).setOnClickListener {
            // If the permission is already granted, the request dialog is skipped.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                MultiCaseLambda(this, 19).invoke(true)
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
            }
        }
        viewModel.viewState.observeForever(viewStateObserver)
        viewModel.events.observeForever(eventObserver)
    }

    override fun onDestroy() {
        viewModel.viewState.removeObserver(viewStateObserver)
        viewModel.events.removeObserver(eventObserver)
        // Cancelling stops a current-location lookup that is still running once the screen is
        // gone.
        scope.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION) {
            // An empty grantResults, as in a cancelled request, counts as denied: firstOrNull
            // gives null, which never equals PERMISSION_GRANTED.
            MultiCaseLambda(this, 19).invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }
    }

    override suspend fun getAndDispatchLocationData() {
        // GetCurrentLocation already runs the lookup on the IO dispatcher, so only the view work
        // below switches to the UI dispatcher.
        val location = viewModel.getCurrentLocation()
        withContext(dispatcherProvider.value.ui) {
            // A null location shows the error text; any other location goes to a ReceiverFunction
            // bound to this activity.
            if (location == null) showNoLocationFoundError() else ReceiverFunction(this@SearchLocationActivity, 9)(location)
        }
    }

    override fun showNoLocationFoundError() {
        findViewById<View>(R.id.searchLocationErrorTV).visibility = View.VISIBLE
    }

    /** Lists the locations found, each row picking its location; or shows the error text. */
    fun onViewStateChanged(viewState: SearchLocationViewState) {
        findViewById<View>(R.id.searchLocationErrorTV).visibility = if (viewState.isError) View.VISIBLE else View.GONE
        val list = findViewById<LinearLayout>(R.id.locationsList)
        list.removeAllViews()
        // The adapter's list is replaced before rows are built, so each row's position indexes the
        // same list that row shows.
        adapter.locations = viewState.locations
        viewState.locations.forEachIndexed { position, location ->
            list.addView(TextView(this).apply {
                text = location.formattedName
                // The click hands the row's index to a ReceiverFunction bound to the adapter.
                setOnClickListener { ReceiverFunction(adapter, 11)(position) }
            })
        }
    }

    /** A picked location closes the screen. */
    fun handleEvents(event: SearchLocationEvent) {
        when (event) {
            is SearchLocationEvent.LocationSelected -> finish()
        }
    }

    fun onLocationItemClick(location: ZipAndFormattedNameLocation) {
        // The view model stores the ZIP as the user's location and then emits LocationSelected, on
        // which handleEvents finishes the screen.
        viewModel.onLocationSelected(location)
    }

    private companion object {
        const val REQUEST_LOCATION = 41
    }
}
