/*
 * Turns one click listener class into many handlers: the constructor fixes a target object and an
 * integer actionId, and each click runs the branch for that id. Every branch casts target to the
 * type it expects, so the target and id must be paired to match, or the cast throws
 * ClassCastException. The actions cover search, password visibility, navigation, analytics events,
 * Media3 player track settings, dialogs, expand and collapse toggles, and closing activities. Any
 * id outside 0 to 28 falls through to the closing-institution handler.
 */
package net.sydalor.android.clicks

import android.app.Dialog
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.c_2
import androidx.media3.ui.f_2
import androidx.media3.ui.i
import androidx.media3.ui.k
import androidx.mediarouter.app.MediaRouteChooserDialog
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.hearst.magnumapi.network.model.content.Gallery
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.activity.HurricaneImageActivity
import com.torneren.android.app.activity.ZoomImageActivity
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.drawer.ExpandableDrawerChildItemViewHolder
import com.torneren.android.app.feature_settings.databinding.RowPushAlertSwitchBinding
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertArrowViewHolder
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.feature_sunset.SunsetActivity
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.NetworkUtils
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus
import com.torneren.android.app.utils.kotlinextensions.visible
import com.torneren.android.feature_article_details.ui.nativo.NativoSponsoredPageActivity
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedMediaViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedViewHolder
import com.torneren.android.feature_closings.ui.list.ClosingInstitutionViewHolder
import com.torneren.android.feature_weather_alerts.ui.AlertViewHolder
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity
import java.util.Date
import java.util.Locale

/** Click listener that runs one of several actions on [target], chosen by [actionId]. */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // actionId is fixed at construction and read on each click, and exactly one branch runs
        // per click.
        when (actionId) {
            0 -> {
                (target as SearchBarHolder).let { holder ->
                    holder.searchInput?.let { input ->
                        input.text?.clear()
                        // This runs only when searchInput is non-null, so a holder without an
                        // input gets neither the clear nor the callback.
                        holder.onSearchCleared()
                    }
                }
            }
            1 -> (target as RetryHandler).retry()
            2 -> {
                (target as PasswordToggleHolder).let { holder ->
                    holder.passwordInput?.let { input ->
                        val pos = input.selectionEnd
                        // Each tap flips between masked and plain text. Setting the transformation
                        // method can move the cursor, so the selection end is saved first and
                        // restored afterwards.
                        input.transformationMethod =
                            if (input.transformationMethod is PasswordTransformationMethod) null
                            else PasswordTransformationMethod.getInstance()
                        // selectionEnd is -1 when the field has no selection, and passing that to
                        // setSelection would be out of range.
                        if (pos >= 0) input.setSelection(pos)
                        holder.onPasswordToggled()
                    }
                }
            }
            3 -> (target as NativoSponsoredPageActivity).finish()
            4 -> DefaultInAppMessageViewWrapper.s(target as DefaultInAppMessageViewWrapper, v)
            5 -> {
                (target as EmbeddedMediaViewHolder).let {
                    // navigator is read through .value when the click happens, and the item and
                    // activity are taken from the holder as it is bound at that moment.
                    val iNavigator = it.navigator
                    val embeddedMediaImage = it.currentItem
                    val context = it.activity
                    // A Gallery opens the gallery browser; any other content type goes to
                    // full-screen video.
                    embeddedMediaImage.magnumContent.let { magnumContent ->
                        if (magnumContent is Gallery)
                            iNavigator.value.startBrowseGalleryActivity(context, magnumContent)
                        else
                            iNavigator.value.startFullScreenVideo(context, magnumContent)
                    }
                }
            }
            6 -> (target as ListicleViewHolder).let {
                val navigator = it.navigator.value
                val item = it.currentItem
                // The view's own context launches the browser, not the holder's activity.
                navigator.launchBrowser(v.context, item.shopNowLink)
            }
            7 -> DefaultInAppMessageModalViewFactory.b(target as DefaultInAppMessageModalViewFactory, v)
            8 -> (target as ExpandableDrawerChildItemViewHolder).let {
                val item = it.menuItem
                // When the drawer row has no menu item bound, the tap is ignored.
                if (item != null)
                    it.onItemClick.invoke(item)
            }
            9 -> (target as HeaderViewHolder<*>).let {
                val bundleExtras: Bundle =
                    run {
                        val holder =
                            target as HeaderViewHolder<*>

                        // Locale.US keeps the upper-casing independent of the device language, so
                        // a type such as "video" always becomes "VIDEO".
                        val mediaType =
                            holder.currentItem.type.toString()
                                .uppercase(Locale.US)
                        val coid =
                            holder.currentItem.coid.toString()

                        // The hit timestamp is the current time rendered in UTC with the pattern
                        // yyyy-MM-dd'T'HH:mm:ss, with no zone suffix.
                        val eventTimestamp =
                            HtvDateUtils.getDateInFormat(
                                Date(),
                                "UTC",
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )

                        // Keys are the enum constant names, and the category and action are fixed
                        // strings for every tap.
                        bundleOf(
                            FirebaseAnalyticsDimension.EventCategory.name to "NearMe",
                            FirebaseAnalyticsDimension.EventAction.name to "interaction",
                            FirebaseAnalyticsDimension.MediaType.name to mediaType,
                            FirebaseAnalyticsDimension.Coid.name to coid,
                            FirebaseAnalyticsDimension.HitTimestamp.name to eventTimestamp
                        )
                    }

                val locationMeta =
                    (target as HeaderViewHolder<*>).currentItem.meta?.let { meta ->
                        val sourceSite = meta.sourceSite
                        val publishDate = meta.publishDate
                        val allCollections = meta.all_collections
                        // A missing nav_context is handled as an empty array, so it takes the
                        // all-"undefined" branch below.
                        val navContext = meta.nav_context ?: emptyArray()

                        // The path fills from the right: with two entries ["a","b"] the section is
                        // "a", the subsection is "b" and the primary collection is "undefined";
                        // with one entry ["a"] only the subsection is "a".
                        val (
                            primaryCollection,
                            sectionName,
                            subsectionName
                        ) =
                            when (navContext.size) {
                                3 -> Triple(
                                    navContext[0],
                                    navContext[1],
                                    navContext[2]
                                )
                                2 -> Triple(
                                    "undefined",
                                    navContext[0],
                                    navContext[1]
                                )
                                1 -> Triple(
                                    "undefined",
                                    "undefined",
                                    navContext[0]
                                )
                                else -> Triple(
                                    "undefined",
                                    "undefined",
                                    "undefined"
                                )
                            }

                        // Null or empty values are dropped. That means a missing sourceSite or
                        // publishDate simply leaves its key out, and the ?: "" fallback only
                        // narrows the type. Encoded commas in the collections string, as in
                        // "a%2Cb", become "a,b".
                        mapOf(
                            FirebaseAnalyticsDimension.SourceSite to sourceSite,
                            FirebaseAnalyticsDimension.PublishDate to publishDate,
                            FirebaseAnalyticsDimension.PrimaryCollection to primaryCollection,
                            FirebaseAnalyticsDimension.SectionName to sectionName,
                            FirebaseAnalyticsDimension.SubsectionName to subsectionName,
                            FirebaseAnalyticsDimension.AllCollections to allCollections?.replace("%2C", ",")
                        ).filterValues { it != null && it.isNotEmpty() }
                            .mapValues { it.value ?: "" }
                            .mapKeys { it.key.name }
                    }

                // With no meta, only the five base dimensions are sent. Otherwise the location
                // entries are merged into the same bundle, replacing any keys with the same name.
                if (locationMeta != null)
                    bundleExtras.putAll(
                        bundleOf(*locationMeta.toList().toTypedArray())
                    )

                (target as HeaderViewHolder<*>).analyticsManager.value.sendEvent(
                    FirebaseEvent.UserTappedNearMeMapInArticle(bundleExtras)
                )
                (target).navigator.startUtilityMapActivity(
                    (target).activity,
                    target.currentItem.coid
                )
            }
            10 -> (target as VideoHeaderViewHolder).let {
                // The activity receives the holder's current adapter position together with its
                // bound item.
                target.activity.onVideoHeaderClick(
                    target.bindingAdapterPosition, target.currentItem
                )
            }
            11 -> (target as RelatedViewHolder).let {

                // The analytics params come keyed by enum. Their keys are turned into names and
                // packed into a Bundle before the event is sent, and the event goes out before
                // navigation starts.
                val bundleExtras: Bundle =
                    (target as RelatedViewHolder).relatedContentAnalytics.value
                        .createAnalyticsParams((target as RelatedViewHolder).currentItem)
                        .mapKeys { it.key.name }
                        .run { bundleOf(*toList().toTypedArray()) }

                (target as RelatedViewHolder).analyticsManager.value.sendEvent(
                    FirebaseEvent.UserTappedRelatedEmbedInArticle(bundleExtras)
                )

                (target as RelatedViewHolder).navigator.value.startBrowseDetailActivity(
                    (target as RelatedViewHolder).activity,
                    (target as RelatedViewHolder).currentItem.contentType,
                    (target as RelatedViewHolder).currentItem.coid,
                    null
                )
            }
            12 -> (target as PlayerControlView)
                .updateIsFullscreen(!(target as PlayerControlView).t0)
            13 -> (target as c_2).let { holder ->
                val controlView = holder.d
                val player = controlView.q0

                if (player == null ||
                    !player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)
                ) {
                    // This return exits onClick entirely, so nothing is changed or dismissed when
                    // there is no player or it cannot accept track-selection parameters.
                    return
                }

                val trackSelectionParameters =
                    controlView.q0.trackSelectionParameters

                // Audio overrides are cleared and the audio track type is re-enabled, which
                // returns audio choice to automatic selection.
                Util.castNonNull(controlView.q0).trackSelectionParameters =
                    trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                        .build()

                controlView.m.c[1] =
                    controlView.resources.getString(R.string.exo_track_selection_auto)

                controlView.r.dismiss()
            }
            14 -> (target as f_2).let {
                // Rows 0 and 1 open a nested list; any other row dismisses.
                val position = it.getBindingAdapterPosition()
                if (position == 0) {
                    // Assertions.checkNotNull throws if it.e.G is null, so these rows expect that
                    // value to be set before they are tapped.
                    it.e.d(it.e.n, Assertions.checkNotNull(it.e.G))
                } else if (position == 1) {
                    it.e.d(it.e.p, Assertions.checkNotNull(it.e.G))
                } else {
                    it.e.r.dismiss()
                }
            }
            15 -> (target as i).let {
                val controlView = it.d
                val player = controlView.q0

                if (player == null ||
                    !player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)
                ) {
                    return
                }

                // Text overrides are cleared, and every selection flag except forced is ignored,
                // with no preferred language or role. As a result, only forced subtitles can still
                // be picked automatically.
                controlView.q0.trackSelectionParameters =
                    controlView.q0.trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(
                            C.SELECTION_FLAG_FORCED.inv()
                        )
                        .setPreferredTextLanguage(null)
                        .setPreferredTextRoleFlags(0)
                        .build()

                controlView.r.dismiss()
            }
            // Two overflow buttons share this listener. it.g() runs on every click, and the view
            // id decides which of it.q or it.r is started. Any other id starts neither.
            16 -> (target as k).let {
                it.g()
                if (v.id == R.id.exo_overflow_show) {
                    it.q.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    it.r.start()
                }
            }
            17 -> InAppMessageModalView.k(target as InAppMessageModalView, v)
            18 -> {
                (target as Dialog).dismiss()
            }
            19 -> {
                val dialog: MediaRouteChooserDialog =
                    (target as MediaRouteChooserDialog)
                dialog.run { dismiss() }
            }
            20 -> (target as PushAlertArrowViewHolder).let {
                val item = it.currentItem
                val onHeadItemClicked = it.onItemClicked
                onHeadItemClicked.invoke(item)
            }
            21 -> (target as RowPushAlertSwitchBinding).let {
                // The row click is forwarded to alertSwitch through performClick, so the switch's
                // own click handling runs as if the switch itself had been tapped.
                it.alertSwitch.performClick()
            }
            22 -> (target as AlertViewHolder).let {
                val alert = it.currentItem
                // The new state is the opposite of the bound item's expanded flag, read at click
                // time.
                it.setExpanded(!alert.expanded)
            }
            23 ->
                (target as AlertsActivity).let {
                    val viewModel = (target as AlertsActivity).viewModel.value
                    // The view model is obtained through .value on each click and handles the
                    // error-view tap itself.
                    viewModel.onErrorViewClicked()
                }
            24 -> {
                (target as SevereWeatherAlertsActivity).let {
                    val activity: SevereWeatherAlertsActivity =
                        target

                    // The alerts are refreshed with true passed to refreshAlerts.
                    activity.refreshAlerts(true)
                }
            }
            // The reload is attempted only when the network is connected. Without a connection
            // nothing happens, and the error container stays visible.
            25 -> (target as HtvWebViewActivity).let { HtvWebViewActivity ->
                if (NetworkUtils.isConnected(HtvWebViewActivity)) {
                    // The progress bar is shown and the error hidden before loadUrl, so the
                    // loading state appears at once.
                    HtvWebViewActivity.binding.progressBar.visibility = View.VISIBLE
                    HtvWebViewActivity.binding.errorContainer.visibility = View.GONE
                    HtvWebViewActivity.binding.webView.loadUrl(HtvWebViewActivity.content)
                }
            }
            26 -> (target as HurricaneImageActivity).let {
                (target as HurricaneImageActivity).finish()
            }
            27 -> (target as ZoomImageActivity).let { (target as ZoomImageActivity).finish() }
            28 -> (target as SunsetActivity).let {
                (target as SunsetActivity).navigator.launchPlaystoreAppPage((target as SunsetActivity))
            }
            else -> {
                (target as ClosingInstitutionViewHolder).let {
                    // Whether the detail view is visible now decides the toggle: a visible detail
                    // collapses and a hidden one expands.
                    val isExpand =
                        it.binding.institutionDetailTV.visible
                    it.setExpanded(!isExpand)

                    // After expanding, accessibility focus moves to the newly shown detail text;
                    // after collapsing, it returns to the row root, because the detail text is
                    // being hidden.
                    if (!isExpand)
                        accessibilityFullFocus(it.binding.institutionDetailTV)
                    else
                        accessibilityFullFocus(it.binding.root)
                }
            }
        }
    }
}
