/*
 * Reacts to the three alert switches on the severe weather screen, each listener instance wired to
 * one switch by its type. Turning a switch on first forces it back off and then checks that the
 * general notification channel allows push. If push is blocked, it shows a PushRevokedDialog with
 * a ReceiverAction. If push is allowed, it goes straight to handleLocationPermissionGranted when
 * permission is already held, or asks for location permission otherwise, each with its own
 * type-specific number. Turning a switch off disables weather alerts through
 * setWeatherAlertsEnabled, and stops storm and lightning alerts by launching their unregister
 * coroutines.
 */
package net.sydalor.android.severeweather

import android.widget.CompoundButton
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.utils.notification.isPushEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks.ReceiverAction

// type 0: weather alerts switch, 1: storm approaching switch, else: nearby lightning switch
class SevereWeatherSwitchListener(
    private val activity: SevereWeatherAlertsActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    // The switch is reset to off before the checks, so it does not show on while
                    // push and permission are still unresolved, and it stays off if either fails.
                    activity.updateWeatherAlertsSwitch(false)
                    // All three branches test the same channel id, so blocking that one channel
                    // stops every switch from turning on.
                    if (isPushEnabled(activity, "new_notif_chan_general")) {
                        if (activity.hasLocationPermission) {
                            activity.handleLocationPermissionGranted(94)
                        } else {
                            activity.askForLocationPermissionsWithRationaleIfNeeded(75, false)
                        }
                    } else {
                        PushRevokedDialog(activity, ReceiverAction(activity, 6)).show()
                    }
                } else {
                    activity.setWeatherAlertsEnabled(false)
                }
            }
            1 -> {
                if (isChecked) {
                    activity.updateStormApproachingSwitch(false)
                    if (isPushEnabled(activity, "new_notif_chan_general")) {
                        if (activity.hasLocationPermission) {
                            activity.handleLocationPermissionGranted(93)
                        } else {
                            activity.askForLocationPermissionsWithRationaleIfNeeded(65, false)
                        }
                    } else {
                        PushRevokedDialog(activity, ReceiverAction(activity, 9)).show()
                    }
                } else {
                    // Main dispatcher is required because the unregister coroutine shows and hides
                    // the loading view and updates the switch.
                    activity.launch(Dispatchers.Main) {
                        UnregisterStormCoroutine(
                            activity
                        ).invoke()
                    }
                }
            }
            else -> {
                if (isChecked) {
                    activity.updateLightningNearbySwitch(false)
                    if (isPushEnabled(activity, "new_notif_chan_general")) {
                        if (activity.hasLocationPermission) {
                            activity.handleLocationPermissionGranted(92)
                        } else {
                            activity.askForLocationPermissionsWithRationaleIfNeeded(55, false)
                        }
                    } else {
                        PushRevokedDialog(activity, ReceiverAction(activity, 7)).show()
                    }
                } else {
                    activity.launch(Dispatchers.Main) {
                        UnregisterLightningCoroutine(
                            activity
                        ).invoke()
                    }
                }
            }
        }
    }
}
