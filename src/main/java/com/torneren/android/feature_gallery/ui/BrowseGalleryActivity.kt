/*
 * Shows a gallery's images and the gallery recommended next, both read from the launching intent.
 * onCreate hands the extras to GalleryViewModel, and its view state rebuilds the list. A click on
 * the recommended row goes back through the view model as an OpenGallery event, which onEvent
 * turns into navigation to that gallery.
 */
package com.torneren.android.feature_gallery.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hearst.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_gallery.ui.recycler.GalleryRecommendationViewHolder
import net.sydalor.android.callbacks.ReceiverFunction
import net.sydalor.android.references.EventHandlerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A gallery's images (the intent's [EXTRA_IMAGE_URLS]) and, after them, the gallery recommended
 * next ([EXTRA_RECOMMENDED_COID], [EXTRA_RECOMMENDED_TITLE]), which opens on a click.
 */
class BrowseGalleryActivity : HTVActivity(), KoinComponent {
    val viewModel: GalleryViewModel by inject()
    private val navigator: INavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse_gallery)
        doOnChange(viewModel.viewState) { ReceiverFunction(this, 29)(it) }
        // The adapter is given this activity, its class, and the name and JVM signature of
        // onEvent.
        doOnChange(viewModel.events) { EventHandlerAdapter(1, this, BrowseGalleryActivity::class.java, "onEvent", "onEvent(Lcom/torneren/android/feature_gallery/ui/Event;)V", 0, 0)(it) }
        // -1 marks an intent without a recommended coid. With coid 42 and title "Snow" the view
        // model gets RecommendedGallery(42, "Snow"); with no coid it gets null, and a missing
        // title becomes an empty string.
        val coid = intent.getIntExtra(EXTRA_RECOMMENDED_COID, -1)
        viewModel.onGalleryOpened(
            intent.getStringArrayListExtra(EXTRA_IMAGE_URLS).orEmpty(),
            if (coid == -1) null else RecommendedGallery(coid, intent.getStringExtra(EXTRA_RECOMMENDED_TITLE).orEmpty()),
        )
    }

    /** One image per row (a placeholder until it loads), then the recommended gallery's row. */
    fun onViewStateChanged(viewState: ViewState) {
        val list = findViewById<LinearLayout>(R.id.galleryImagesList)
        // Clearing first keeps a repeated view state from adding a second copy of the rows.
        list.removeAllViews()
        viewState.imageUrls.forEach { url ->
            list.addView(ImageView(this).apply {
                setImageDrawable(ColorDrawable(Color.GRAY))
                contentDescription = url
            })
        }
        val recommendedView = findViewById<TextView>(R.id.galleryRecommendedTV)
        recommendedView.visibility = if (viewState.recommended == null) View.GONE else View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        viewState.recommended?.let { GalleryRecommendationViewHolder(recommendedView, ReceiverFunction(this, 28) as (Int) -> Unit).bind(it) }
    }

    fun onGalleryRecommendedClicked(coid: Int) {
        // The click is not handled here: the view model answers with Event.OpenGallery, which
        // reaches onEvent.
        viewModel.onRecommendedGalleryClicked(coid)
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.OpenGallery -> navigator.startBrowseDetailActivity(this, MediaStub(event.coid))
        }
    }

    companion object {
        /**
         * These are the keys onCreate reads; a launcher must store the URLs as a string array list
         * and the coid as an int for them to be found.
         */
        const val EXTRA_IMAGE_URLS = "imageUrls"
        const val EXTRA_RECOMMENDED_COID = "recommendedCoid"
        const val EXTRA_RECOMMENDED_TITLE = "recommendedTitle"
    }
}
