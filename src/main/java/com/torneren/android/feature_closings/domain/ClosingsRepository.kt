package com.torneren.android.feature_closings.domain

/** Repository of school and business closings. */
interface ClosingsRepository
