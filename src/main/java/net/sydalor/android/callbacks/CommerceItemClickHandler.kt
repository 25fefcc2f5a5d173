/*
 * Wraps a function reference bound to an adapter so it can be passed wherever a one-argument item
 * callback is expected.
 */
package net.sydalor.android.callbacks

import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/** Callable reference to [ArticleAdapter]'s commerce item click handler. */
class CommerceItemClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<ArticleCommerce.Item, Any?> {

    /**
     * Casts the bound receiver to ArticleAdapter, so any other receiver throws ClassCastException
     * on the first click.
     */
    override fun invoke(item: ArticleCommerce.Item) {
        (receiver as ArticleAdapter).onCommerceItemClicked(item)
    }
}
