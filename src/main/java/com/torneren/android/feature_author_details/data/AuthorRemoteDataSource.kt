package com.torneren.android.feature_author_details.data

import com.hearst.magnumapi.network.ApiService

/** Authors fetched from the content API. */
class AuthorRemoteDataSource(private val apiService: ApiService)
