package com.torneren.android.app.drawer

import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.hearst.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled
import com.torneren.android.app.utils.kotlinextensions.setVisible
import net.sydalor.android.clicks.AccessibilityStateDispatcher
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.drawer.DrawerGroupClickListener
import net.sydalor.android.drawer.DrawerSocialClickListener
import net.sydalor.android.drawer.ViewActionRunnable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The app's main screen, with the navigation drawer of the config's menu. */
class MainDrawerActivity : HTVActivity(), KoinComponent {

    val deeplinkSolver: DeeplinkSolver by inject()

    val navigator: INavigator by inject()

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
        showMenu(findViewById(R.id.drawerMenu), app.appConfig?.menu.orEmpty())
        findViewById<View>(R.id.drawerFacebook).setOnClickListener(DrawerSocialClickListener(this, 0))
        findViewById<View>(R.id.drawerTwitter).setOnClickListener(DrawerSocialClickListener(this, 1))
        accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
        consentEventManager.ketchManager.initializeKetchInstance(supportFragmentManager, this)
        consentEventManager.startListening(this)
    }

    override fun onDestroy() {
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

    companion object
}
