package com.torneren.android.feature_article_details.ui.nativo

import android.os.Bundle
import android.view.View
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import net.sydalor.android.clicks.ClickDispatcher

/** The page of a Nativo sponsored story; its close button finishes it. */
class NativoSponsoredPageActivity : HTVActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nativo_sponsored_page)
        findViewById<View>(R.id.nativoSponsoredPageCloseBt).setOnClickListener(ClickDispatcher(this, 3))
    }
}
