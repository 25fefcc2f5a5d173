/*
 * Turns ArticleHistoryTestActivity.updateViewState into a one-argument function value that takes a
 * ViewState. This lets the activity's method be passed wherever a (ViewState) -> Any? is expected.
 */
package net.sydalor.android.historydebug

import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import com.torneren.android.feature_article_details.ui.historyDebug.ArticleHistoryTestActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ArticleHistoryTestActivity.updateViewState; the activity is the receiver.
class ViewStateUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (ArticleHistoryDebugViewModel.ViewState) -> Any? {
    /**
     * The stored receiver must be an ArticleHistoryTestActivity, or the cast throws. Each call
     * forwards the state directly to that activity.
     */
    override fun invoke(state: ArticleHistoryDebugViewModel.ViewState) {
        (receiver as ArticleHistoryTestActivity).updateViewState(state)
    }
}
