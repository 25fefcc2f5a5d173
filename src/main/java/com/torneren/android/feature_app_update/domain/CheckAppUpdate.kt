package com.torneren.android.feature_app_update.domain

/** Use case: checks whether an in-app update should be offered. */
interface CheckAppUpdate
