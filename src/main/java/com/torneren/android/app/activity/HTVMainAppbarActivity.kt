package com.torneren.android.app.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Toolbar
import com.google.android.gms.ads.AdSize
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.AdLoaderBase
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.utils.INavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.sydalor.android.thunks.DispatchThunk
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Base of the screens with the app bar: [appbarId] names its toolbar in the screen's layout,
 * [actionbarTrayId] its action tray (null: none), [mobileAdhesionAdContainerId] the container of
 * the bottom ad.
 */
abstract class HTVMainAppbarActivity : HTVActivity(), KoinComponent {
    abstract val appbarId: Int

    abstract val actionbarTrayId: Int?

    /** Whether the app bar offers the CCPA button. */
    open val shouldHaveCCPAButton: Boolean
        get() = true

    abstract val mobileAdhesionAdContainerId: Int

    val navigator: INavigator by inject()

    val analyticsService: IAnalyticsService by inject()

    private val getCCPASettingsForStation: GetCCPASettingsForStation by inject()

    /** The analytics data type of the screen ("channel", "article", ...). */
    var dataType: String? = null

    /** Pads [root] so that its content clears the status bar and the navigation bar. */
    fun handleTopAndBottomInsets(root: View) {
        root.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, insets.systemWindowInsetBottom)
            insets
        }
    }

    /**
     * Shows [appbarTitle] in the app bar; [showNavUp] gives it an up button that closes the
     * screen, and [showActionBar] shows the action tray. With [shouldHaveCCPAButton] the app bar's
     * CCPA button shows; its click opens the station's CCPA choices (DispatchThunk 27).
     */
    fun setupAppbar(showActionBar: Boolean, showNavUp: Boolean, appbarTitle: String) {
        val appbar = findViewById<Toolbar>(appbarId)
        appbar.title = appbarTitle
        if (showNavUp) {
            appbar.setNavigationIcon(R.drawable.ic_nav_up)
            appbar.navigationContentDescription = getString(R.string.navigate_up)
            appbar.setNavigationOnClickListener { finish() }
        }
        if (shouldHaveCCPAButton) appbar.findViewById<View>(R.id.ccpaButton)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { DispatchThunk(27, this@HTVMainAppbarActivity, getCCPASettingsForStation.execute()).invoke() }
        }
        actionbarTrayId?.let { findViewById<View>(it)?.visibility = if (showActionBar) View.VISIBLE else View.GONE }
    }

    /** Reports this screen's view with its [meta] and [dataType]. */
    fun sendScreenViewAnalytics() {
        val screenName = meta?.analytics_screenname ?: return
        analyticsService.sendScreenView(meta, screenName, dataType)
    }

    /** Places the bottom adhesion ad of the screen's ad unit (none without one) in [mobileAdhesionAdContainerId]. */
    fun setupMobileAdhesionAd() {
        val container = findViewById<ViewGroup>(mobileAdhesionAdContainerId) ?: return
        Timber.tag("Ads").d("Mobile adhesion ad for ${meta?.ad_dfp_tagV2} in ${resources.getResourceEntryName(container.id)}")
        val adUnitId = meta?.ad_dfp_tagV2 ?: return
        MainScope().launch { AdLoaderBase().loadAd(this@HTVMainAppbarActivity, container, adUnitId, AdSize(320, 50)) }
    }
}
