package com.torneren.android.app.activity

import android.os.Bundle
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity

/** Full-screen hurricane image, closed by its close button. */
class HurricaneImageActivity : HTVActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hurricane_image)
        // The first commit closes this screen in ClickDispatcher 26, which is still parked.
        findViewById<android.view.View>(R.id.hurricaneImageCloseBt).setOnClickListener { finish() }
    }
}
