/*
 * Runs one of four startup steps picked by `taskType` on the single argument it is invoked with.
 * Code 0 configures a Koin application, 1 shows the app-update dialog over the current foreground
 * activity, and 2 stores the OpenWrap store URL in the OpenWrap configuration. Any other code logs
 * the argument as the failure. Every branch returns Unit, so callers only use the call for its
 * side effects.
 */
package net.sydalor.android.startup

import com.hearst.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.di.getAllModules
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.videoplayer.openwrap.OpenWrapConfig
import com.torneren.android.feature_app_update.presentation.DialogAppUpdate
import com.pubmatic.openwrap.POWConfiguration
import com.pubmatic.openwrap.models.POWApplicationInfo
import net.sydalor.android.videoplayer.FragmentDeferredAction
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import timber.log.Timber

class StartupAction(@JvmField val application: Application, @JvmField val taskType: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (taskType) {
            0 -> {
                // The cast throws ClassCastException unless the argument is a KoinApplication.
                val koinApplication = item as KoinApplication
                // Level.NONE keeps Koin's Android logger from writing anything.
                koinApplication.androidLogger(Level.NONE)
                koinApplication.androidContext(application)
                koinApplication.modules(getAllModules())
                return Unit
            }
            1 -> {
                // Timber's tag applies only to the next log call, so each log call below sets it
                // again.
                Timber.tag(application.LOG_TAG)
                Timber.d("AppUpdate Finished, showing Update dialog")
                // This is null when no activity is in the foreground, and then the dialog is
                // skipped with a warning rather than shown.
                val activeActivity: HTVActivity? = Foreground.activeActivity
                if (activeActivity != null) {
                    val appName = application.getString(R.string.app_name)
                    val appUpdate = DialogAppUpdate(activeActivity, appName, FragmentDeferredAction(application, 6))
                    appUpdate.showAppUpdateDialog()
                } else {
                    Timber.tag(application.LOG_TAG)
                    // The null cast selects the overload that takes a Throwable, so the warning is
                    // logged without a stack trace.
                    Timber.w(null as Throwable?, "No active activity found, skipping the Update dialog")
                }
                return Unit
            }
            2 -> {
                val openWrapConfig = item as OpenWrapConfig
                val powAppInfo = POWApplicationInfo(application)
                powAppInfo.storeURL = openWrapConfig.playStoreUrl
                // This replaces the app info on the shared OpenWrap configuration instance.
                POWConfiguration.getInstance().appInfo = powAppInfo
                return Unit
            }
            else -> {
                Timber.tag(application.LOG_TAG)
                // The item must be a non-null Throwable, or the cast fails before anything is
                // logged.
                Timber.w(item as Throwable, "Could not fetch and set OpenWrap store URL")
                return Unit
            }
        }
    }
}
