package com.torneren.android.app.ccpa

import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource

/** [CCPARepository] kept in the on-device [CCPALocalDataSource]. */
class CCPARepositoryImpl(private val localDataSource: CCPALocalDataSource) : CCPARepository
