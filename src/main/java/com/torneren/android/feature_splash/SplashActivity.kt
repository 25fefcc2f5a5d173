package com.torneren.android.feature_splash

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The launch screen shown while the app starts. */
class SplashActivity : HTVActivity(), KoinComponent {

    val navigator: INavigator by inject()

    val appUpdateHelper: Lazy<AppUpdateHelper> = inject()

    /**
     * Starts the Play Store's update flow; its result comes back to this screen under
     * [UPDATE_REQUEST_CODE].
     */
    val updateLauncher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun launch(input: IntentSenderRequest) {
            startIntentSenderForResult(input.intentSender, UPDATE_REQUEST_CODE, null, 0, 0, 0)
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 1
    }
}
