package com.torneren.android.app.feed.views.utilitymap.carousel

import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.utils.CoroutineDispatcherProvider

/** Shares a utility map carousel item. */
class ShareCarouselItem(
    dispatchers: CoroutineDispatcherProvider,
    shareContent: ShareContent
)
