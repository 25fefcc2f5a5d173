package com.torneren.android.feature_gallery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator

/** View model of the gallery screen. */
class GalleryViewModel(
    dispatchers: CoroutineDispatcherProvider,
    galleryStore: GalleryStore,
    brazeAnalytics: BrazeAnalytics,
    slideShowCreator: ISlideShowCreator,
    appConfigManager: AppConfigManager,
    firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
) {
    private val mutableViewState = MutableLiveData<ViewState>()
    private val mutableEvents = MutableLiveData<Event>()

    /** The gallery shown. */
    val viewState: LiveData<ViewState> = mutableViewState

    /** The screen's one-off events. */
    val events: LiveData<Event> = mutableEvents

    /** Shows the gallery's [imageUrls], followed by the [recommended] gallery when there is one. */
    fun onGalleryOpened(imageUrls: List<String>, recommended: RecommendedGallery?) {
        mutableViewState.setValue(ViewState(imageUrls, recommended))
    }

    /** The recommended gallery [coid] was picked: it opens. */
    fun onRecommendedGalleryClicked(coid: Int) {
        mutableEvents.setValue(Event.OpenGallery(coid))
    }
}
