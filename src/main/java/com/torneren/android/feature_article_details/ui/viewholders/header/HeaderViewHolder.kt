package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.torneren.android.app.ads_analytics.AdLoaderBase
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.databinding.ItemArticleHeaderBinding
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import net.sydalor.android.callbacks.MultiCaseLambda
import net.sydalor.android.clicks.ClickDispatcher
import net.sydalor.android.header.HeaderAdPositionCoroutine
import timber.log.Timber

/** The header row of an article screen, for a header item of type [T]. */
open class HeaderViewHolder<T : ArticleHeader>(
    val binding: ItemArticleHeaderBinding,
    val activity: ArticleDetailActivity,
    val articleAdapter: ArticleAdapter,
    val navigator: INavigator,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val analyticsManager: Lazy<FirebaseAnalyticsManager> = inject()

    /** The header shown, set by [bind]. */
    lateinit var currentItem: T
        private set

    init {
        binding.articleHeaderNearMeMap.setOnClickListener(ClickDispatcher(this, 9))
    }

    /**
     * Shows [item]'s title, and its near-me map when the user is eligible for it (a tap opens the
     * utility map); the header's ad is placed once the row has stayed in view a moment.
     */
    open fun bind(item: T) {
        currentItem = item
        binding.articleHeaderTitle.text = item.articleTitle
        binding.articleHeaderNearMeMap.visibility = if (item.showsNearMeMap) View.VISIBLE else View.GONE
        if (item.showsNearMeMap) binding.articleHeaderNearMeMap.showItemsOf(item.coid.toString())
        @Suppress("UNCHECKED_CAST")
        val holder = this as HeaderViewHolder<ArticleHeader>
        activity.screenScope.launch { HeaderAdPositionCoroutine(holder)(this) }
    }

    /** Shows the adhesion ad of [header]'s ad category, with its label, in this header at [position]. */
    fun setMobileAdhesionAd(activity: ArticleDetailActivity, header: ArticleHeader, position: Int) {
        Timber.tag("Ads").d("Mobile adhesion ad for ${header.meta?.ad_dfp_tagV2} in ${activity.localClassName} header at $position")
        val adUnitId = header.meta?.ad_dfp_tagV2 ?: return
        MultiCaseLambda(this, 15)(true)
        val container = binding.articleHeaderAdContainer as ViewGroup
        activity.screenScope.launch { AdLoaderBase().loadAd(activity, container, adUnitId, AdSize(320, 50)) }
    }
}
