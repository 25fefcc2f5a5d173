package com.torneren.android.app.feature_sunset

import android.os.Bundle
import android.view.View
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.clicks.ClickDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Screen shown when this app version is no longer supported ("sunset"); its button opens the store page. */
class SunsetActivity : HTVActivity(), KoinComponent {

    val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sunset)
        findViewById<View>(R.id.sunsetUpdateBt).setOnClickListener(ClickDispatcher(this, 28))
    }
}
