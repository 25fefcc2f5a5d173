package com.torneren.android.app.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Use case that reads Magnum content from the [ContentRepository]. */
class GetMagnumContent(
    dispatchers: CoroutineDispatcherProvider,
    contentRepository: ContentRepository,
)
