package com.torneren.android.feature_article_details.data

import com.hearst.magnumapi.network.model.content.Content

/** Pulls the child content items out of an article. */
class ChildContentExtractor {
    /** The content embedded in [content]'s body, in body order; none when it has no children. */
    fun extract(content: Content): List<Content> = content.children.orEmpty()
}
