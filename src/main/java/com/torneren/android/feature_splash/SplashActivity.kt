package com.torneren.android.feature_splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.sydalor.android.callbacks.MultiCaseLambda

/** The launch screen shown while the app starts. */
class SplashActivity : HTVActivity(), KoinComponent {

    val navigator: INavigator by inject()

    val appUpdateHelper: Lazy<AppUpdateHelper> = inject()

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Starts the Play Store's update flow; its result comes back to this screen under
     * [UPDATE_REQUEST_CODE].
     */
    val updateLauncher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun launch(input: IntentSenderRequest) {
            startIntentSenderForResult(input.intentSender, UPDATE_REQUEST_CODE, null, 0, 0, 0)
        }
    }

    // The view model's event opens the next screen (MultiCaseLambda 27).
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doOnChange(viewModel.events) { MultiCaseLambda(this, 27)(it) }
        viewModel.onScreenCreated()
    }

    // Whatever the answer to Play's update flow, the app goes on to the main screen as ShowMain does;
    // a flexible update downloads on.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE) MultiCaseLambda(this, 27)(SplashEvent.ShowMain)
    }

    override fun onDestroy() {
        viewModel.onScreenDestroyed()
        super.onDestroy()
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 1
    }
}
