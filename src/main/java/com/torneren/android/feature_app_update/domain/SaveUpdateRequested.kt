package com.torneren.android.feature_app_update.domain

/** Use case: records that an in-app update was requested. */
interface SaveUpdateRequested
