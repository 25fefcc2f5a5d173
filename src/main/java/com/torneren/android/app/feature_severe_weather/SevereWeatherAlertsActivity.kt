package com.torneren.android.app.feature_severe_weather

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.hearst.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.feature_severe_weather.databinding.ActivitySevereWeatherAlertsBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_location_disclaimer.presentation.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.severeweather.RegisterLightningCoroutine
import net.sydalor.android.severeweather.RegisterStormCoroutine
import net.sydalor.android.severeweather.SevereWeatherSwitchListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Screen of the severe weather alerts: the weather alerts, storm approaching and lightning nearby
 * switches, each registered at TWC once push and the location permission allow it.
 */
class SevereWeatherAlertsActivity : HTVActivity(), KoinComponent, CoroutineScope by MainScope() {

    lateinit var binding: ActivitySevereWeatherAlertsBinding

    val twcAlertManager: TwcAlertManager by inject()
    private val severeWeatherStore: SevereWeatherStore by inject()
    private val navigator: INavigator by inject()
    val viewModel: SevereWeatherAlertsViewModel by inject()

    var lightningNearbyEnabled: Boolean
        get() = severeWeatherStore.isLightningNearbyEnabled
        set(value) {
            severeWeatherStore.isLightningNearbyEnabled = value
        }

    var stormApproachingEnabled: Boolean
        get() = severeWeatherStore.isStormApproachingEnabled
        set(value) {
            severeWeatherStore.isStormApproachingEnabled = value
        }

    val hasLocationPermission: Boolean
        get() = hasLocationPermissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySevereWeatherAlertsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.severeWeatherRefreshBt).setOnClickListener(ClickDispatcher(this, 24))
        doOnChange(viewModel.events) { ReceiverFunction(this, 21)(it) }
        viewModel.onScreenCreated()
        refreshAlerts(false)
    }

    /**
     * Shows the alerts' switches as stored; with [showLoading] the loading UI shows until they are
     * read again, on the next pass of the main thread.
     */
    fun refreshAlerts(showLoading: Boolean) {
        val update = {
            updateWeatherAlertsSwitch(severeWeatherStore.isFollowMeEnabled)
            updateStormApproachingSwitch(stormApproachingEnabled)
            updateLightningNearbySwitch(lightningNearbyEnabled)
            binding.severeWeatherLoadingUI.visibility = View.GONE
        }
        if (!showLoading) return update()
        binding.severeWeatherLoadingUI.visibility = View.VISIBLE
        binding.root.post(update)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    // Each update sets the switch without telling its listener, then hands it on again, so only
    // the user's own toggles reach SevereWeatherSwitchListener.
    fun updateWeatherAlertsSwitch(isChecked: Boolean) {
        binding.weatherAlertsSwitch.setOnCheckedChangeListener(null)
        binding.weatherAlertsSwitch.isChecked = isChecked
        binding.weatherAlertsSwitch.setOnCheckedChangeListener(SevereWeatherSwitchListener(this, 0))
    }

    fun updateStormApproachingSwitch(isChecked: Boolean) {
        binding.stormApproachingSwitch.setOnCheckedChangeListener(null)
        binding.stormApproachingSwitch.isChecked = isChecked
        binding.stormApproachingSwitch.setOnCheckedChangeListener(SevereWeatherSwitchListener(this, 1))
    }

    fun updateLightningNearbySwitch(isChecked: Boolean) {
        binding.lightningNearbySwitch.setOnCheckedChangeListener(null)
        binding.lightningNearbySwitch.isChecked = isChecked
        binding.lightningNearbySwitch.setOnCheckedChangeListener(SevereWeatherSwitchListener(this, 2))
    }

    /** OK of the push-revoked dialog: opens the app's system settings, where notifications can be turned on. */
    fun onPushRevokedOkButtonClicked() {
        navigator.openAppSystemSettings(this)
    }

    /** The location disclaimer was put off: the weather alerts switch shows the stored setting again. */
    fun handleEvent(event: Event) {
        when (event) {
            Event.Close -> updateWeatherAlertsSwitch(severeWeatherStore.isFollowMeEnabled)
        }
    }

    /** Turns the weather alerts (the alerts that follow the user's location) on or off. */
    fun setWeatherAlertsEnabled(enabled: Boolean) {
        severeWeatherStore.isFollowMeEnabled = enabled
        updateWeatherAlertsSwitch(enabled)
    }

    /**
     * Asks for the location permission; its answer comes back under [requestCode]. A location
     * disclaimer that the user has not accepted shows first: "later" puts it off (its Close event
     * comes back through ReceiverFunction 21), "enable" accepts it and asks. No caller needs
     * background location.
     */
    fun askForLocationPermissionsWithRationaleIfNeeded(requestCode: Int, needBgPermission: Boolean) {
        val permissionLauncher = object : ActivityResultLauncher<Array<String>>() {
            override fun launch(input: Array<String>) = requestPermissions(input, requestCode)
        }
        if (viewModel.hasUserAcceptedDisclaimer) {
            return permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(viewModel.viewState.value?.disclaimerData?.disclaimerText.orEmpty(), Html.FROM_HTML_MODE_COMPACT))
            .setNegativeButton(R.string.location_disclaimer_later) { _, _ -> viewModel.onLocationLaterClicked() }
            .setPositiveButton(R.string.location_disclaimer_enable) { _, _ -> viewModel.onEnableLocationClicked(permissionLauncher) }
            .show()
    }

    /** With location allowed, turns on what was asked: 94 weather alerts, 93 storm approaching, 92 lightning nearby. */
    fun handleLocationPermissionGranted(requestCode: Int) {
        when (requestCode) {
            94 -> setWeatherAlertsEnabled(true)
            93 -> launch { RegisterStormCoroutine(this@SevereWeatherAlertsActivity).invoke() }
            92 -> launch { RegisterLightningCoroutine(this@SevereWeatherAlertsActivity).invoke() }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            when (requestCode) {
                75 -> handleLocationPermissionGranted(94)
                65 -> handleLocationPermissionGranted(93)
                55 -> handleLocationPermissionGranted(92)
            }
        }
    }
}
