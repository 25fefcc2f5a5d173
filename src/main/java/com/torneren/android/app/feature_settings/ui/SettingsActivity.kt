/*
 * Runs the app's settings screen: it inflates the layout, wires every button, the autoplay switch
 * and the legal links, and reports the screen to analytics and the adhesion ad. Most clicks go to
 * SettingsViewModel, which answers through two streams, viewState and events, subscribed in
 * onCreate. onViewStateChanged redraws labels and button visibility from each state, while
 * handleEvent turns one-shot events into toasts, dialer, browser, email or navigation. Autoplay is
 * read from and written straight to ArticleDetailSettings, and the CCPA link goes straight to
 * KetchManager. A touch-exploration listener, added in onCreate and removed in onDestroy, swaps
 * between the two version labels.
 */
package com.torneren.android.app.feature_settings.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hearst.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.consent.KetchManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.ActivitySettingsBinding
import com.torneren.android.app.feature_settings.databinding.LayoutFeatureSwitcherBinding
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import com.torneren.android.app.feature_settings.presentation.SettingsViewState
import com.torneren.android.app.utils.browse
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.email
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.span.getUnderlinedSpannable
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.app.feature_settings.domain.models.EmailDraft
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : HTVMainAppbarActivity() {
    override val appbarId = R.id.settingsAppbar

    override val actionbarTrayId: Int?
        get() = null

    override val shouldHaveCCPAButton: Boolean
        get() = false

    /**
     * Id of the ad_frag_container view, which onCreate shows or hides depending on meta's ad
     * category.
     */
    override val mobileAdhesionAdContainerId = R.id.ad_frag_container
    /**
     * Assigned in onCreate before anything reads it; the accessibility listener, onResume and
     * every view-state callback use it, so reaching them earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingsBinding

    /**
     * Both the initial value and the only write target for the autoplay switch; no view-model
     * state is involved.
     */
    private val articleDetailSettings: ArticleDetailSettings by inject()

    private val ketchManager: KetchManager by inject()

    val viewModel: SettingsViewModel by viewModel()

    // shows the plain version label while a screen reader is active
    private val touchExplorationListener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        binding.versionLabelWithoutEasterEggTv.setVisible(enabled)
        // Exactly one of the two version views is visible at a time; onResume applies the same
        // rule, because this listener only fires when the state changes.
        binding.versionLabelWithEasterEggLayout.setVisible(!enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
        // Initialised here so that a tap on ccpaTv can later launch the consent flow with the same
        // fragment manager.
        ketchManager.initializeKetchInstance(supportFragmentManager, this)
        setupAppbar(
            showActionBar = false,
            showNavUp = true,
            appbarTitle = getString(torneren.android.feature_common.R.string.settings_appbar_title)
        )

        // setup privacy, conditions
        binding.privacyTv.text = getString(R.string.settings_privacy).getUnderlinedSpannable()
        binding.conditionsTv.text = getString(R.string.settings_terms).getUnderlinedSpannable()

        // setup autoplay state
        binding.autoplaySwitch.isChecked = articleDetailSettings.isAutoplayVideoEnabled

        // setup all buttons
        binding.configPushBt.setOnClickListener {
            onPushSettingsButtonClicked()
        }
        binding.sendBugsBt.setOnClickListener {
            onSendBugsClicked()
        }
        binding.callStationBt.setOnClickListener {
            onCallStationButtonClicked()
        }
        binding.debugInfoBt.setOnClickListener {
            onDebugSettingsButtonClicked()
        }
        binding.sendTipsBt.setOnClickListener {
            onSendTipsClicked()
        }
        binding.privacyTv.setOnClickListener {
            viewModel.onPrivacyPolicyClicked()
        }
        binding.conditionsTv.setOnClickListener {
            viewModel.onTermsOfServiceClicked()
        }
        binding.ccpaTv.setOnClickListener {
            ketchManager.launchCCPAConsent(supportFragmentManager, this)
        }
        // Attached after isChecked is set from the settings, so that initial assignment does not
        // write the value back.
        binding.autoplaySwitch.setOnCheckedChangeListener { _, isChecked ->
            onAutoplaySwitchChecked(isChecked)
        }
        // Returning true consumes the long press; here it is the only gesture on the server label.
        binding.serverValueTv.setOnLongClickListener {
            viewModel.onResetSettings()
            true
        }
        // Returning true stops this long press from also firing the click listener below, so a
        // long press exports non-silently and a plain tap exports with silentMode = true.
        binding.versionLabelTv.setOnLongClickListener {
            viewModel.onExportDebugTreeTriggered()
            true
        }
        binding.versionLabelTv.setOnClickListener {
            viewModel.onExportDebugTreeTriggered(silentMode = true)
        }

        // setup meta
        meta = Meta().apply {
            ad_cat = "utility/settings"
            ad_dfp_tagV2 = "utility/settings"
            analytics_screenname = "utility/settings"
        }
        dataType = "channel"
        sendScreenViewAnalytics()

        // The container is shown and the adhesion ad set up only for a non-blank ad category;
        // otherwise the container stays hidden.
        if (!meta?.ad_cat.isNullOrBlank()) {
            binding.adFragContainer.isVisible = true
            setupMobileAdhesionAd()
        } else {
            binding.adFragContainer.isVisible = false
        }

        // Every new state redraws the screen, and every event runs once through handleEvent.
        viewModel.apply {
            doOnChange(viewState, ::onViewStateChanged)
            doOnChange(events, ::handleEvent)
        }
        (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.addTouchExplorationStateChangeListener(touchExplorationListener)

        // Back simply finishes the activity; the callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Unregisters the listener added in onCreate, so the AccessibilityManager no longer holds this
     * activity after destruction.
     */
    override fun onDestroy() {
        (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the call still falls through to super, whose result
        // is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun onViewStateChanged(viewState: SettingsViewState) {
        // call station
        with(binding.callStationBt) {
            // Hidden for a blank number, yet the text is still formatted, so a number such as "555
            // 0100" is shown inside the settings_btn_call_station template.
            setVisible(viewState.stationPhoneNumber.isNotBlank())
            text = getString(
                R.string.settings_btn_call_station,
                viewState.stationPhoneNumber
            )
        }

        // debug info
        binding.debugInfoBt.setVisible(viewState.isDebugButtonVisible)

        // debug label
        with(binding.serverValueTv) {
            text = viewState.serverLabelText
            // isInvisible hides a blank server label but keeps its layout space.
            isInvisible = viewState.serverLabelText.isBlank()
        }
        // version number
        val versionText = getString(
            R.string.settings_version,
            viewState.versionLabelText
        )
        // Both version views get identical text, so whichever one is visible reads the same.
        binding.versionLabelTv.text = versionText
        binding.versionLabelWithoutEasterEggTv.text = versionText
        // setup CCPA button
        with(binding.ccpaTv) {
            // The CCPA link is hidden when the state's text is blank and shown underlined
            // otherwise.
            setVisible(viewState.ccpaText.isNotBlank())
            text = viewState.ccpaText.getUnderlinedSpannable()
        }
    }

    /**
     * Maps each one-shot event to an action; the data-carrying events pass their payload on, and
     * the three object events only navigate.
     */
    fun handleEvent(event: SettingsScreenEvent) {
        when (event) {
            is SettingsScreenEvent.ShowToast -> {
                showHtvToast(event.message)
            }
            is SettingsScreenEvent.DialNumber -> {
                navigator.openPhoneDialer(this, event.phoneNumber)
            }
            is SettingsScreenEvent.SendBugReportEmail -> {
                sendBugReportEmail(event.emailDraft)
            }
            is SettingsScreenEvent.SendTipEmail -> {
                sendTipEmail(event.emailDraft)
            }
            is SettingsScreenEvent.LaunchExternalBrowser -> browse(event.url)
            is SettingsScreenEvent.OpenFeatureEnvInputDialog -> showEnterFeatureUrlDialog(event.featureDomain)
            // Push settings also open directly from configPushBt without the view model, so the
            // two routes lead to the same screen.
            SettingsScreenEvent.OpenPushConfigScreen -> navigator.startPushSettingsActivity(this)
            SettingsScreenEvent.OpenArticleHistoryTestScreen -> navigator.startArticleHistoryTestActivity(this)
            SettingsScreenEvent.OpenDebugInfoScreen -> navigator.startDebugInfoActivity(this)
        }
    }

    private fun sendBugReportEmail(emailDraft: EmailDraft) {
        // The bug-report screen view is logged before any check, so it is sent even when no email
        // goes out; its path is "/" plus the settings title plus "/BugReport".
        analyticsService.sendScreenView(
            meta,
            "/" + getString(torneren.android.feature_common.R.string.settings_appbar_title) + "/BugReport",
            dataType
        )

        // A blank address ends here with a toast, and no email intent is attempted.
        if (emailDraft.emailAddress.isBlank()) {
            showHtvToast(R.string.settings_no_email_address)
            return
        }

        val result = email(
            emailDraft.emailAddress,
            emailDraft.emailSubject,
            emailDraft.emailBody
        )

        // email returning false is treated as having no app to send mail with.
        if (!result) {
            showHtvToast(R.string.settings_no_email_app)
        }
    }

    private fun sendTipEmail(emailDraft: EmailDraft) {
        if (emailDraft.emailAddress.isBlank()) {
            showHtvToast(R.string.settings_no_email_address)
            return
        }

        val result = email(
            emailDraft.emailAddress,
            emailDraft.emailSubject,
            emailDraft.emailBody
        )

        // Unlike the bug report, the tip screen view ("/<settings title>/NewsTip") is logged only
        // after email reports success.
        if (result) {
            analyticsService.sendScreenView(
                meta,
                "/" + getString(torneren.android.feature_common.R.string.settings_appbar_title) + "/NewsTip",
                dataType
            )
        } else {
            showHtvToast(R.string.settings_no_email_app)
        }
    }

    private fun onPushSettingsButtonClicked() {
        navigator.startPushSettingsActivity(this)
    }

    private fun onSendTipsClicked() {
        viewModel.onSendTipSelected()
    }

    private fun onSendBugsClicked() {
        viewModel.onSendBugsSelected()
    }

    private fun onDebugSettingsButtonClicked() {
        viewModel.onDebugSettingsSelected()
    }

    private fun onAutoplaySwitchChecked(checked: Boolean) {
        // Writes only on a real change, so a repeated callback with the same value leaves the
        // stored setting untouched.
        if (checked != articleDetailSettings.isAutoplayVideoEnabled) {
            articleDetailSettings.isAutoplayVideoEnabled = checked
        }
    }

    private fun onCallStationButtonClicked() {
        viewModel.onCallStationButtonClicked()
    }

    /**
     * The local binding shadows the activity's binding within this block; a blank domain prefills
     * the default text_feature_url resource instead.
     */
    private fun showEnterFeatureUrlDialog(domain: String) {
        Dialog(this).run {
            val binding = LayoutFeatureSwitcherBinding.inflate(layoutInflater)
            setContentView(binding.root)
            if (domain.isBlank()) {
                binding.featureUrl.setText(torneren.android.feature_common.R.string.text_feature_url)
            } else {
                binding.featureUrl.setText(domain)
            }
            binding.featureOkayButton.setOnClickListener {
                // Whatever is in the field, edited or not, goes to the view model as a string
                // before the dialog closes; Cancel only dismisses.
                viewModel.onEnterFeatureUrlSelected(binding.featureUrl.text.toString())
                dismiss()
            }
            binding.featureCancelButton.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on each resume, because the screen-reader state may have changed while the
        // activity was not in front.
        val isScreenReaderEnabled = isScreenReaderEnabled()
        binding.versionLabelWithoutEasterEggTv.setVisible(isScreenReaderEnabled)
        binding.versionLabelWithEasterEggLayout.setVisible(!isScreenReaderEnabled)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the view model can refresh its state whenever the screen
        // becomes visible again.
        viewModel.onScreenWentToForeground()
    }

    companion object {
        /**
         * A plain explicit intent with no extras; the screen needs no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                SettingsActivity::class.java
            )
        }

        @JvmField
        val debugLabels = arrayOf(
            "Debug Article History"
        )
    }
}
