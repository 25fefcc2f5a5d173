/*
 * Keeps the settings screen's state and turns its clicks into one-time SettingsScreenEvent values.
 * onScreenWentToForeground rebuilds SettingsViewState from the settings config, the API mode
 * store, the app information and KetchManager. Most click handlers post an event through send; the
 * CCPA one calls KetchManager directly. Mode changes go through SetApiMode and then rebuild the
 * state, so the server label follows them. Both LiveData values are set with setValue, so these
 * methods belong on the main thread.
 */
package com.torneren.android.app.feature_settings.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import timber.log.Timber

/** State of the settings screen. */
class SettingsViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val apiModeStore: ApiModeStore,
    private val setApiMode: SetApiMode,
    private val getSettingsScreenConfig: GetSettingsScreenConfig,
    private val getBugReportEmailInfo: GetBugReportEmailInfo,
    private val getSendTipsEmailInfo: GetSendTipsEmailInfo,
    private val setAutoplayVideos: SetAutoplayVideos,
    private val getAppInformation: GetAppInformation,
    private val ketchManager: KetchManager
) {
    /**
     * Only this class writes the state; viewState exposes it read-only.
     */
    private val _viewState = MutableLiveData<SettingsViewState>()
    val viewState: LiveData<SettingsViewState> get() = _viewState

    /**
     * A LiveData keeps its last value, so an observer that starts later receives the most recent
     * event once more.
     */
    private val _events = MutableLiveData<SettingsScreenEvent>()
    val events: LiveData<SettingsScreenEvent> get() = _events

    /**
     * This is a getter, not a stored value: each use calls GetSettingsScreenConfig again, so
     * clicks see the config as it is now.
     */
    private val config get() = getSettingsScreenConfig.execute()

    /** Reads the config, API mode and version again, e.g. after a change made elsewhere. */
    fun onScreenWentToForeground() {
        // Copied once, so every field of the new state comes from one read of the config.
        val config = config
        val apiMode = apiModeStore.getApiMode()
        _viewState.setValue(
            SettingsViewState(
                stationPhoneNumber = config.stationPhoneNumber,
                isDebugButtonVisible = config.isDebugButtonVisible,
                // The production server needs no label.
                serverLabelText = if (apiMode == AppConstants.PREF_API_MODE_PROD) "" else "Server: $apiMode",
                versionLabelText = getAppInformation.execute().appVersionName,
                ccpaText = ketchManager.ccpaLinkText(),
            )
        )
    }

    /** The user switched video autoplay in articles on or off. */
    fun onVideoAutoplayToggled(isChecked: Boolean) = setAutoplayVideos(isChecked)

    /**
     * A config without a privacy URL gives an empty one, which is still sent.
     */
    fun onPrivacyPolicyClicked() = send(SettingsScreenEvent.LaunchExternalBrowser(config.privacyPolicyUrl))

    /**
     * Alias of onPrivacyPolicyClicked; the other name pairs below likewise lead to the same event.
     */
    fun privacyPolicyButtonClicked() = onPrivacyPolicyClicked()

    fun onTermsOfServiceClicked() = send(SettingsScreenEvent.LaunchExternalBrowser(config.termsOfServiceUrl))

    fun termsAndConditionsButtonClicked() = onTermsOfServiceClicked()

    /**
     * Goes straight to KetchManager with the activity's fragment manager instead of through
     * events.
     */
    fun ccpaButtonClicked(activity: FragmentActivity) =
        ketchManager.launchCCPAConsent(activity.supportFragmentManager, activity)

    fun pushConfigsButtonClicked() = send(SettingsScreenEvent.OpenPushConfigScreen)

    /**
     * The draft is built at click time, so it carries the config's current bug address.
     */
    fun onSendBugsSelected() = send(SettingsScreenEvent.SendBugReportEmail(getBugReportEmailInfo.execute()))

    fun reportBugsClicked() = onSendBugsSelected()

    fun onSendTipSelected() = send(SettingsScreenEvent.SendTipEmail(getSendTipsEmailInfo.execute()))

    fun sendTipsButtonClicked() = onSendTipSelected()

    fun onCallStationButtonClicked() = send(SettingsScreenEvent.DialNumber(config.stationPhoneNumber))

    fun callStationClicked() = onCallStationButtonClicked()

    fun onDebugSettingsSelected() = send(SettingsScreenEvent.OpenDebugInfoScreen)

    fun debugInfoButtonClicked() = onDebugSettingsSelected()

    fun onArticleHistoryButtonClicked() = send(SettingsScreenEvent.OpenArticleHistoryTestScreen)

    /** Back to the production server, with no feature domain. */
    fun onResetSettings() {
        // The mode is stored first, so the state rebuilt next shows the blank production label
        // before the toast appears.
        setApiMode.execute(AppConstants.PREF_API_MODE_PROD)
        onScreenWentToForeground()
        send(SettingsScreenEvent.ShowToast("Settings reset"))
    }

    /** Asks for the feature server's domain, starting from the one in use. */
    fun onServerLabelLongClicked() = send(SettingsScreenEvent.OpenFeatureEnvInputDialog(apiModeStore.getFeatureDomain()))

    /** Switches to the feature server at [featureUrl]. */
    fun onEnterFeatureUrlSelected(featureUrl: String) {
        // The URL goes with the feature mode; the rebuilt state then labels the server with that
        // mode.
        setApiMode.execute(AppConstants.PREF_API_MODE_FEATURE, featureUrl)
        onScreenWentToForeground()
    }

    /**
     * Writes the app's debug details (app, version, server) to the log; outside [silentMode] the
     * user is told in a toast.
     */
    fun onExportDebugTreeTriggered(silentMode: Boolean = false) {
        val appInformation = getAppInformation.execute()
        Timber.tag("Settings").i(
            "Debug info: ${appInformation.appName} ${appInformation.appVersionName}, server ${apiModeStore.getApiMode()} ${apiModeStore.getFeatureDomain()}"
        )
        // With silentMode the details reach only the log; onAppVersionLabelClicked uses that.
        if (!silentMode) send(SettingsScreenEvent.ShowToast("Debug info exported to the log"))
    }

    fun onAppVersionLabelClicked() = onExportDebugTreeTriggered(silentMode = true)

    private fun send(event: SettingsScreenEvent) = _events.setValue(event)
}
