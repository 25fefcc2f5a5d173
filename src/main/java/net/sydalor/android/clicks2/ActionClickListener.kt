/*
 * Routes a View click to one of nine branches chosen by the integer action fixed at construction,
 * each casting target to the type that branch expects. The listener keeps no other state, so a
 * target whose type does not match its action throws ClassCastException only when the click
 * arrives.
 */
package net.sydalor.android.clicks2

import android.view.View

import com.torneren.android.app.feed.views.extendedcarousel.text.TextTabView
import com.torneren.android.feature_gallery.ui.recycler.GalleryRecommendationViewHolder
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.torneren.android.feature_search.ui.recycler.SearchHitsViewHolder

import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.fullscreen.FullScreenVideoDialogFragment

/**
 * Click listener that dispatches to one of several targets, chosen by [action].
 */

public class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Actions 1 and 0 both call FullScreenVideoDialogFragment.a, differing only in the target
        // type passed.
        when (action) {
            1 ->{
                FullScreenVideoDialogFragment.a(target as VideoPlayer, v)
            }
            0 -> {
                FullScreenVideoDialogFragment.a(target as FullScreenVideoDialogFragment, v)
            }
            2 ->{
                TextTabView.handleClick(target as TextTabView)
            }
            3 -> {
                // Passes only the current item's coid, whereas the fallback branch passes the
                // whole current item.
                val holder = target as GalleryRecommendationViewHolder
                    holder.onItemClicked.invoke(holder.currentItem.coid)
            }
            4 ->{
                (target as LocationDisclaimerActivity).viewModel.onLocationLaterClicked()
            }
            5 -> {
                val fragment = target as LocationDisclaimerFragment
                fragment.viewModelLazy.value.onEnableLocationClicked(fragment.permissionLauncher)
            }
            // Runs the no-argument function held in target and discards its result.
            6 ->{
                (target as Function0<Any>).invoke()
            }
            7 -> {
                 // The close-on-touch-outside theme attribute is read at most once per dialog,
                 // cached in n with o marking it as read; cancel runs only when m is set, the
                 // dialog is showing and n is true.
                 val dialog = target as com.google.android.material.sidesheet.a_2
                    if (dialog.m && dialog.isShowing()) {
                        if (!dialog.o) {
                            val typedArray =
                                dialog.getContext().obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                            // Defaults to true when the theme does not define the attribute.
                            dialog.n = typedArray.getBoolean(0, true)
                            typedArray.recycle()
                            dialog.o = true
                        }
                        if (dialog.n) {
                            dialog.cancel()
                        }
                }
            }
            else -> {
                // Every action outside 0 to 7, including negative values, lands here and casts
                // target to SearchHitsViewHolder.
                val holder = target as SearchHitsViewHolder
               holder.onItemClicked.invoke(holder.currentItem)
            }
        }
    }
}
