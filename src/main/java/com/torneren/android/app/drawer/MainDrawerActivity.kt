package com.torneren.android.app.drawer

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.drawerlayout.widget.DrawerLayout
import com.hearst.android.hub.Either
import com.hearst.android.hub.error
import com.hearst.android.hub.map
import com.hearst.android.hub.value
import com.hearst.magnumapi.network.ApiResult
import com.hearst.magnumapi.network.WeatherDataGetter
import com.hearst.magnumapi.network.map
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.feed.FeedAndWeatherData
import com.torneren.android.app.feed.FeedUnitRows
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.ZipResult
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.sydalor.android.clicks.AccessibilityStateDispatcher
import net.sydalor.android.clicks.AnimationUpdateDispatcher
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.coroutines.LambdaDispatcher
import net.sydalor.android.drawer.DrawerGroupClickListener
import net.sydalor.android.drawer.DrawerSocialClickListener
import net.sydalor.android.drawer.ViewActionRunnable
import net.sydalor.android.lambdas2.SwitchLambda
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's main screen: the content feed with the weather of the user's ZIP, and the navigation
 * drawer of the config's menu.
 */
class MainDrawerActivity : BaseFeedActivity(), KoinComponent, FeedActivityLocationGetter {

    override val appbarId = R.id.mainAppbar

    override val actionbarTrayId: Int?
        get() = null

    override val mobileAdhesionAdContainerId = R.id.ad_frag_container

    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    override val zipGetter: IZipGetter by inject()

    private val activeZipTracker: IActiveZipTracker by inject()

    private val weatherDataGetter: WeatherDataGetter by inject()

    private var feedRows: FeedUnitRows? = null

    val deeplinkSolver: DeeplinkSolver by inject()

    private val consentEventManager: ConsentEventManager by inject()

    /** The app, whose config gives the drawer's menu and the station's social accounts. */
    val app: HTVApplication
        get() = application as HTVApplication

    /** The screen's drawer layout, once its layout is set. */
    var drawerLayout: DrawerLayout? = null

    /** The drawer's menu view inside [drawerLayout], once its layout is set. */
    var navigationView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_drawer)
        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)
        setupAppbar(showActionBar = false, showNavUp = false, appbarTitle = getString(R.string.app_name))
        setupDrawerToggle(drawerLayout!!, navigationView!!)
        feedRows = FeedUnitRows(this, findViewById<ViewGroup>(R.id.feedUnits))
        showMenu(findViewById(R.id.drawerMenu), app.appConfig?.menu.orEmpty())
        findViewById<View>(R.id.drawerFacebook).setOnClickListener(DrawerSocialClickListener(this, 0))
        findViewById<View>(R.id.drawerTwitter).setOnClickListener(DrawerSocialClickListener(this, 1))
        accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
        consentEventManager.startListening(this)
    }

    // Ketch shows its experiences on the screen it was set up on last (Settings sets it up on
    // itself), so this screen sets it up again each time it comes back to the front.
    override fun onResume() {
        super.onResume()
        consentEventManager.ketchManager.initializeKetchInstance(supportFragmentManager, this)
    }

    // Each start looks the ZIP up again (with location permission; without, none is looked up)
    // and its result reloads the feed.
    override fun onStart() {
        super.onStart()
        registerToEventBus()
        LambdaDispatcher(this, 0).invoke(DataUtils.hasLocationPermission(this))
    }

    override fun onStop() {
        unregisterFromEventBus()
        super.onStop()
    }

    /** The header loader's news alerts (sticky, so those loaded before this screen too), one a line. */
    @Subscribe(sticky = true)
    fun onHeaderDataUpdated(event: HeaderDataUpdatedEvent) {
        logEventReceived(event)
        val headlines = event.headerData.newsAlerts.mapNotNull { it.title }.joinToString("\n")
        runOnUiThread {
            findViewById<TextView>(R.id.feedHeader).apply {
                text = headlines
                setVisible(headlines.isNotEmpty())
            }
        }
    }

    /** The ZIP result's one listener is the feed: it loads the feed and the weather of that ZIP. */
    override fun propagateResultToListeners(zipResult: ZipResult) {
        launch {
            // Without a location ZIP the weather is the tracker's current ZIP (the last location ZIP, else the config's default).
            val zip = zipResult.zipCode ?: activeZipTracker.currentZip
            val weather = if (zip.isBlank()) ApiResult.Error(IOException("No ZIP code for the weather"))
            else weatherDataGetter.getFullWeather(zip).map(SwitchLambda(20))
            when (val feed = Api.getInstance().loadFeed().map { LambdaDispatcher(weather, 23)(it) as FeedAndWeatherData }) {
                is Either.Right -> feedRows?.show(feed.value)
                is Either.Left -> Log.w(TAG, "Could not load the feed", feed.error)
            }
        }
    }

    override fun onDestroy() {
        cancel()
        accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        consentEventManager.stopListening()
        super.onDestroy()
    }

    private val accessibilityManager get() = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    private val touchExplorationListener = AccessibilityStateDispatcher(this, 1)

    /** With a screen reader on, its focus goes to the drawer's first item. */
    fun onTouchExplorationChanged() {
        val firstItem = findViewById<LinearLayout>(R.id.drawerMenu).getChildAt(0) ?: return
        if (isScreenReaderEnabled) firstItem.post(ViewActionRunnable(firstItem, 0))
    }

    // The app bar's navigation button opens and closes the drawer; its icon turns from the
    // hamburger into the arrow as the drawer opens and back as it closes (AnimationUpdateDispatcher 6).
    private fun setupDrawerToggle(layout: DrawerLayout, drawer: View) {
        val arrow = DrawerArrowDrawable(this)
        findViewById<Toolbar>(appbarId).apply {
            navigationIcon = arrow
            navigationContentDescription = getString(R.string.appbar_open_drawer)
            setNavigationOnClickListener { if (layout.isDrawerOpen(drawer)) layout.closeDrawer(drawer) else layout.openDrawer(drawer) }
        }
        layout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = animateTo(1f)

            override fun onDrawerClosed(drawerView: View) = animateTo(0f)

            private fun animateTo(progress: Float) {
                ValueAnimator.ofFloat(arrow.progress, progress).apply { addUpdateListener(AnimationUpdateDispatcher(arrow, 6)) }.start()
            }
        })
    }

    // An item opens its deeplink (MultiCaseLambda 14; a group's child through ClickDispatcher 8); a group's title opens the group's own link
    // and its expander shows or hides its children.
    private fun showMenu(menu: LinearLayout, items: List<MenuItem>) {
        val onMenuItemClick = MultiCaseLambda(this, 14)
        for (item in items) {
            val children = item.items.orEmpty()
            if (children.isEmpty()) {
                menu.addView(menuRow(item.title).apply { setOnClickListener { onMenuItemClick(item) } })
                continue
            }
            val childRows = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                visibility = View.GONE
                for (child in children) addView(menuRow("  ${child.title}").apply {
                    setOnClickListener(ClickDispatcher(ExpandableDrawerChildItemViewHolder(this, child, onMenuItemClick), 8))
                })
            }
            val title = menuRow(item.title)
            val expander = menuRow("+").apply { contentDescription = "Expand ${item.title}" }
            val groupRow = LinearLayout(this).apply {
                addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(expander)
            }
            val holder = ExpandableDrawerGroupItemViewHolder(groupRow, childRows, item, onMenuItemClick) { target, expanded ->
                target.setVisible(!expanded)
                expander.text = if (expanded) "+" else "-"
            }
            title.setOnClickListener(DrawerGroupClickListener(holder, 0))
            expander.setOnClickListener(DrawerGroupClickListener(holder, 1))
            menu.addView(groupRow)
            menu.addView(childRows)
        }
    }

    private fun menuRow(text: String?) = TextView(this).apply {
        this.text = text
        setPadding(32, 24, 32, 24)
    }

    companion object {
        private const val TAG = "MainDrawerActivity"
    }
}
