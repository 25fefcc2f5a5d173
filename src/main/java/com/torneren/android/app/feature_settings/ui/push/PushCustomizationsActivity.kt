/*
 * Lists the app config's standard alerts, each as an arrow row followed by a hidden row with its
 * on/off switch, all built once in onCreate. switchRows links each alert's item to its switch row,
 * so onPushSubscriptionItemClicked can show or hide that row. Each switch starts from the
 * subscriptions that UserPushSubscriptionsManager holds. Its changes go to a
 * PushAlertToggleListener, together with the switch holder and the notification state read at
 * creation. When the notification permission is refused, a dialog leads to the app's system
 * settings through the navigator.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import android.content.pm.PackageManager
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.feature_settings.databinding.ItemPushAlertSwitchBinding
import com.torneren.android.app.feature_settings.databinding.RowPushAlertSwitchBinding
import com.torneren.android.app.feature_settings.ui.push.adapter.NotificationPermissionRequester
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.callbacks.ReceiverAction
import net.sydalor.android.callbacks.ReceiverFunction
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertArrowViewHolder
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertSwitchViewHolder
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.kotlinextensions.visible
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.push.PushAlertToggleListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The push notification settings screen that the settings screen's push button opens: an arrow row
 * per alert of the app config, which shows or hides the alert's switch row below it.
 */
class PushCustomizationsActivity : HTVActivity(), NotificationPermissionRequester, KoinComponent {

    private val navigator: INavigator by inject()

    private val subscriptionManager: UserPushSubscriptionsManager by inject()

    /**
     * A later alert whose item equals an earlier one replaces that entry, leaving the earlier
     * switch row out of reach.
     */
    private val switchRows = mutableMapOf<PushSubscriptionItem, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_customizations)
        val rows = findViewById<LinearLayout>(R.id.pushAlertRows)
        // Read once here, so each toggle listener keeps this value until the screen is created
        // again.
        val pushEnabled = getSystemService(NotificationManager::class.java).areNotificationsEnabled()
        val stored = subscriptionManager.subscriptions
        // Null alerts are dropped; with no config or no alerts, the list stays empty.
        for (alert in (application as HTVApplication).appConfig?.alerts_standard.orEmpty().filterNotNull()) {
            val item = PushSubscriptionItem(alert)
            val arrow = PushAlertArrowViewHolder(TextView(this).apply { text = "$alert  >" }, item, ReceiverFunction(this, 20) as (PushSubscriptionItem) -> Unit)
            arrow.itemView.setOnClickListener(ClickDispatcher(arrow, 20))
            // Inflated against rows for its layout params but not attached; it is added after its
            // arrow row below.
            val switchRow = RowPushAlertSwitchBinding.inflate(layoutInflater, rows)
            switchRow.alertTitle.text = alert
            switchRow.root.visibility = View.GONE
            switchRow.root.setOnClickListener(ClickDispatcher(switchRow, 21))
            val switchHolder = PushAlertSwitchViewHolder(ItemPushAlertSwitchBinding(switchRow.alertSwitch), subscriptionManager, this)
            // A missing or false entry leaves the switch off. The state is set before the listener
            // is attached, so it does not count as a toggle.
            switchRow.alertSwitch.isChecked = stored[alert] == true
            switchRow.alertSwitch.setOnCheckedChangeListener(PushAlertToggleListener(switchHolder, pushEnabled, item))
            // This order puts each switch row right under its arrow row.
            rows.addView(arrow.itemView)
            rows.addView(switchRow.root)
            switchRows[item] = switchRow.root
        }
    }

    /** Shows or hides the switch row of [item]. */
    fun onPushSubscriptionItemClicked(item: PushSubscriptionItem) {
        // An item with no row does nothing; otherwise the row's visibility is flipped.
        switchRows[item]?.let { it.setVisible(!it.visible) }
    }

    override fun requestNotificationPermission() =
        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION_PERMISSION)

    /** A refused notification permission shows the push-revoked dialog, whose OK leads to the app's settings. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // none is also true for an empty grantResults, so a request that ends without an answer
        // shows the dialog too.
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION && grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
            PushRevokedDialog(this, ReceiverAction(this, 4)).show()
        }
    }

    /** OK of the push-revoked dialog: opens the app's system settings, where notifications can be turned on. */
    fun onPushRevokedOkButtonClicked() {
        navigator.openAppSystemSettings(this)
    }

    private companion object {
        const val REQUEST_NOTIFICATION_PERMISSION = 1
    }
}
