/*
 * The activity shows the hurricane image layout and passes its close button's clicks to a
 * ClickDispatcher of kind 26. The layout must contain hurricaneImageCloseBt, or the lookup fails.
 */
package com.torneren.android.app.activity

import android.os.Bundle
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import net.sydalor.android.clicks.ClickDispatcher

/** Full-screen hurricane image, closed by its close button. */
class HurricaneImageActivity : HTVActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hurricane_image)
        findViewById<android.view.View>(R.id.hurricaneImageCloseBt).setOnClickListener(ClickDispatcher(this, 26))
    }
}
