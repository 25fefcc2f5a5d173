package com.torneren.android.cream_api

/** Remote source of video recommendations, backed by the CREAM service. */
class CreamRemoteDataSource(
    private val creamService: CreamService
)
