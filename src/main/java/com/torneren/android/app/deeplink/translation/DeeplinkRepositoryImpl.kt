package com.torneren.android.app.deeplink.translation

import com.torneren.android.app.deeplink.translation.data.DeeplinkRemoteDataSource

/** [DeeplinkRepository] asking the translation service through [remoteDataSource]. */
class DeeplinkRepositoryImpl(private val remoteDataSource: DeeplinkRemoteDataSource) : DeeplinkRepository
