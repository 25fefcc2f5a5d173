/*
 * Handles a flip of a push-alert switch: if push is enabled, it marks the subscriptions as changed
 * by the user and sets the alert subscription to the new checked state; if not, it turns the
 * switch back off and asks for notification permission.
 */
package net.sydalor.android.push

import android.widget.CompoundButton
import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertSwitchViewHolder
import com.torneren.android.app.push.PushSubscriptionItem
import timber.log.Timber

/**[PushAlertToggleListener] Handles toggling of a push alert subscription switch */
class PushAlertToggleListener(
    val viewHolder: PushAlertSwitchViewHolder,
    val enabled: Boolean,
    val subscription: PushSubscriptionItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        viewHolder.run {
            Timber.tag(LOG_TAG).d("Push is enabled: $enabled")
            
            // The enabled flag is set when the listener is built, so a listener made while push
            // was off keeps taking the permission branch until it is replaced.
            if (enabled) {
                subscriptionManager.userModifiedSubscriptions = true
                subscriptionManager.updateAlertSubscription(
                    subscription.alertsStandardItem,
                    isChecked
                )
            } else {
                // Push is disabled: reset the switch and ask for the notification permission
                binding.alertSwitch.isChecked = false
                permissionRequester.requestNotificationPermission()
            }
        }
    }
}
