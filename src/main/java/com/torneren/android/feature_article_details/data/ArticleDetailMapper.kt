package com.torneren.android.feature_article_details.data

import com.hearst.magnumapi.network.model.content.ArticleContent
import com.hearst.magnumapi.network.model.content.Content
import com.hearst.magnumapi.network.model.content.Gallery
import com.hearst.magnumapi.network.model.content.Video
import com.hearst.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.EmbeddedMediaImage
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.domain.model.ListicleItem
import com.torneren.android.feature_article_details.domain.model.RelatedItem
import com.torneren.android.feature_article_details.domain.model.VideoHeader

/** Maps article content to the detail screen's items. */
class ArticleDetailMapper(
    private val childContentExtractor: ChildContentExtractor,
    appConfigManager: AppConfigManager,
) {
    /**
     * The header of [content]: a gallery or a video gets its own kind of header, any other content
     * an article header. A missing or non-numeric coid becomes 0, a missing title or share link blank.
     */
    fun map(content: Content): ArticleHeader {
        val coid = content.coid?.toIntOrNull() ?: 0
        val title = content.title.orEmpty()
        val shareUrl = content.share_url.orEmpty()
        return when (content) {
            is Gallery -> GalleryHeader(coid, title, shareUrl, content.meta, content)
            is Video -> VideoHeader(coid, title, shareUrl, content.meta, content)
            else -> ArticleHeader(coid, ContentType.article, title, shareUrl, content.meta)
        }
    }

    /**
     * The body rows of [content] after its header, in body order: an embedded gallery or video
     * becomes an embedded media item, any other embedded content a related item; then an
     * article's listicle entries that have a shop-now link, and its product gallery when it has
     * products with a shop page.
     */
    fun mapItems(content: Content): List<Any> {
        val embedded = childContentExtractor.extract(content).map { child ->
            when (child) {
                is Gallery, is Video -> EmbeddedMediaImage(child)
                else -> RelatedItem(child.type, child.coid)
            }
        }
        val article = content as? ArticleContent ?: return embedded
        val listicle = article.listicle.orEmpty().mapNotNull { entry -> entry.shop_now_link?.let { ListicleItem(it) } }
        val products = article.products.orEmpty().mapNotNull { product ->
            product.url?.let { ArticleCommerce.Item(product.title.orEmpty(), it) }
        }
        return embedded + listicle + listOfNotNull(products.takeIf { it.isNotEmpty() }?.let { ArticleCommerce(it) })
    }
}
