/*
 * Opens the gallery browser from a gallery header, reading the holder's navigator and current item
 * when the click happens, so a rebound holder opens its newest item.
 */
package net.sydalor.android.header

import android.content.Context
import android.view.View
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.ui.viewholders.header.GalleryHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder

// Both kinds open the gallery browser for the header's gallery.
class GalleryHeaderClickListener (val holder: GalleryHeaderViewHolder, val context: Context?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?){
        when (kind) {
            0 ->{
                val viewHolder : HeaderViewHolder<*> = this.holder
                val currentContext : Context? = this.context
                val navigator : INavigator = viewHolder.navigator
                // Throws NullPointerException if the listener was built with a null context, and
                // ClassCastException if the bound item is not a GalleryHeader.
                navigator.startBrowseGalleryActivity(currentContext!!,(viewHolder.currentItem as GalleryHeader).gallery)

            }

            else -> {
                val viewHolder : HeaderViewHolder<*> = this.holder
                val currentContext : Context? = this.context
                val navigator : INavigator = viewHolder.navigator
                // Same preconditions as the first branch: a non-null context and a GalleryHeader
                // item.
                navigator.startBrowseGalleryActivity(currentContext!!,(viewHolder.currentItem as GalleryHeader).gallery)
            }
        }
    }
}
