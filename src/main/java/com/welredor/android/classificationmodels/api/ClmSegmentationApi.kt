package com.welredor.android.classificationmodels.api

/** The classification-model segmentation endpoint of the SDK's API (made by the SDK's Retrofit). */
interface ClmSegmentationApi
