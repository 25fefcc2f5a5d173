package com.torneren.android.feature_gallery.ui

import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_gallery.presentation.ISlideShowCreator

/** View model of the gallery screen. */
class GalleryViewModel(
    private val dispatchers: CoroutineDispatcherProvider,
    private val galleryStore: GalleryStore,
    private val brazeAnalytics: BrazeAnalytics,
    private val slideShowCreator: ISlideShowCreator,
    private val appConfigManager: AppConfigManager,
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
)
