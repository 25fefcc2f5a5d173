package com.torneren.android.feature_article_details.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.customview.map.HTVMapView

/** The views of an article's header: its [root], its title, its ad container, the ad's label and its near-me map. */
class ItemArticleHeaderBinding(
    @JvmField val root: View,
    @JvmField val articleHeaderTitle: TextView,
    @JvmField val articleHeaderAdContainer: View,
    @JvmField val articleHeaderAdLabel: View,
    @JvmField val articleHeaderNearMeMap: HTVMapView,
) {
    companion object {
        /** Inflates item_article_header for [parent] (not attached to it). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemArticleHeaderBinding {
            val root = inflater.inflate(R.layout.item_article_header, parent, false)
            return ItemArticleHeaderBinding(
                root,
                root.findViewById(R.id.articleHeaderTitle),
                root.findViewById(R.id.articleHeaderAdContainer),
                root.findViewById(R.id.articleHeaderAdLabel),
                root.findViewById(R.id.articleHeaderNearMeMap),
            )
        }
    }
}
