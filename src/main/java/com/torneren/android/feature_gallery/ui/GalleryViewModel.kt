package com.torneren.android.feature_gallery.ui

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
)
