/*
 * The activity inflates the zoom image layout and passes its close button's clicks to a
 * ClickDispatcher of kind 27. setContentView must run first, because the button is looked up in
 * that layout.
 */
package com.torneren.android.app.activity

import android.os.Bundle
import android.view.View
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import net.sydalor.android.clicks.ClickDispatcher

/** A zoomed image, closed by its close button. */
class ZoomImageActivity : HTVActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_image)
        findViewById<View>(R.id.zoomImageCloseBt).setOnClickListener(ClickDispatcher(this, 27))
    }
}
