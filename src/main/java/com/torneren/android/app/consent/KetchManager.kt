package com.torneren.android.app.consent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ketch.android.Ketch
import com.ketch.android.KetchSdk
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/** Ketch consent management for the given organization/property code. */
class KetchManager(
    private val organizationCode: String,
    repository: CCPARepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    private val _events = MutableSharedFlow<KetchEvent>(extraBufferCapacity = 16)

    /** Ketch's events, as its listener reports them. */
    val events: SharedFlow<KetchEvent> = _events.asSharedFlow()

    /** Ketch's listener: its web view (an experience) was closed. */
    fun onDismiss() {
        _events.tryEmit(KetchEvent.WebViewDismissed)
    }

    /** Ketch's listener: the consent values (US privacy, GPP) it stores were updated. */
    fun onConsentUpdated() {
        _events.tryEmit(KetchEvent.ConsentValuesUpdated)
    }

    /** The screen whose fragment manager shows Ketch's consent experiences; null until initialized. */
    private var host: Pair<FragmentManager, FragmentActivity>? = null

    /** Ketch set up on the [host] screen; null until initialized. */
    private var ketch: Ketch? = null

    // The US Privacy string is stored where the app reads it (CCPAPreferences).
    private val listener = object : Ketch.Listener {
        override fun onUSPrivacyUpdated(values: Map<String, Any?>) {
            host?.second?.let {
                AppPreferencesStorage(it).putString(AppConstants.PREF_CCPA_US_PRIVACY, values[AppConstants.PREF_CCPA_US_PRIVACY] as? String)
            }
        }

        override fun onConsentUpdated() = this@KetchManager.onConsentUpdated()

        override fun onDismiss() = this@KetchManager.onDismiss()
    }

    /** Sets Ketch up on [activity], whose [fragmentManager] shows its experiences. */
    fun initializeKetchInstance(fragmentManager: FragmentManager, activity: FragmentActivity) {
        host = fragmentManager to activity
        ketch = KetchSdk.create(activity, organizationCode, listener)
        Timber.tag(LOG_TAG).d("Ketch initialized for $organizationCode on ${activity.javaClass.simpleName}")
    }

    /** Shows the CCPA consent preferences on [activity], setting Ketch up there first if needed. */
    fun launchCCPAConsent(fragmentManager: FragmentManager, activity: FragmentActivity) {
        if (host?.second !== activity) initializeKetchInstance(fragmentManager, activity)
        showPreferences()
    }

    /** Shows the consent preferences experience on the screen Ketch was initialized on. */
    fun showPreferences() {
        val activity = host?.second
        if (activity == null) {
            Timber.tag(LOG_TAG).w("Ketch preferences requested before Ketch was initialized")
        } else {
            Timber.tag(LOG_TAG).d("Ketch preferences shown for $organizationCode on ${activity.javaClass.simpleName}")
            ketch?.showPreferences()
        }
    }

    /** The label of the CCPA link; blank when no Ketch organization is set, so no link shows. */
    fun ccpaLinkText(): String = if (organizationCode.isBlank()) "" else CCPA_LINK_TEXT

    private companion object {
        const val LOG_TAG = "Ketch"
        const val CCPA_LINK_TEXT = "Do Not Sell or Share My Personal Information"
    }
}
