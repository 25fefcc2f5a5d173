package com.torneren.android.app.domain

import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.data.FeedData

/** Source of Magnum content. */
interface ContentRepository {
    /** The content [coid] (an article, gallery, video, ...), or the failure that kept it from coming. */
    suspend fun getContent(coid: Int): Either<Throwable, Content>

    /** The content feed, or the failure that kept it from coming. */
    suspend fun loadFeed(): Either<Throwable, FeedData>
}
