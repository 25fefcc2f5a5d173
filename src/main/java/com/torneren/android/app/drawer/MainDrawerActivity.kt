package com.torneren.android.app.drawer

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.DeeplinkSolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The app's main screen, with the navigation drawer of the config's menu. */
class MainDrawerActivity : HTVActivity(), KoinComponent {

    val deeplinkSolver: DeeplinkSolver by inject()

    /** The screen's drawer layout, once its layout is set. */
    var drawerLayout: DrawerLayout? = null

    /** The drawer's menu view inside [drawerLayout], once its layout is set. */
    var navigationView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_drawer)
        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)
    }
}
