/*
 * Wraps a function reference whose receiver must be an ArticleDetailActivity, so that a callback
 * given a position number and a ViewHolder forwards both to onItemDisplayed.
 */
package net.sydalor.android.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemDisplayedHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Number, RecyclerView.ViewHolder, Any?> {
    override fun invoke(p1: Number, p2: RecyclerView.ViewHolder): Unit {
        (receiver as ArticleDetailActivity).onItemDisplayed(p1.toInt(), p2)
        return Unit
    }
}
