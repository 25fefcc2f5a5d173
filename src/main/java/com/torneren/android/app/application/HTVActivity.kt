package com.torneren.android.app.application

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.app.support.events.PermissionsResultEvent
import com.torneren.android.app.support.events.PermissionsRevokedEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.postEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Base of the app's activities. */
abstract class HTVActivity : FragmentActivity() {

    /** The analytics metadata of the content this activity shows, once it is known. */
    var meta: Meta? = null

    /** Finishes this activity; without [animate] it closes with no transition. */
    fun finish(animate: Boolean) {
        finish()
        if (!animate) overridePendingTransition(0, 0)
    }

    /** Shows the string [messageId] to the user in a short toast. */
    fun showHtvToast(messageId: Int) {
        showHtvToast(getString(messageId))
    }

    /** Shows [message] to the user in a short toast. */
    fun showHtvToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // The Application posts PermissionsRevokedEvent on EventBus's default bus: the screen in
    // front listens there while it is resumed.
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /** Tells the user that the severe weather alerts were turned off for a revoked permission. */
    @Subscribe
    fun onPermissionsRevoked(event: PermissionsRevokedEvent) {
        logEventReceived(event)
        PermissionRevokedDialog(this).show()
    }

    /** Hands the outcome of this screen's permission requests to whoever records them. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        postEvent(PermissionsResultEvent(this, permissions.toList(), grantResults.toList()))
    }
}
