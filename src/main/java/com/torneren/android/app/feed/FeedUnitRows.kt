/*
 * Rebuilds a feed screen's rows from scratch on each show call. The container is emptied, each
 * unit is matched by its type to a layout and view holder, and each row is added in feed order,
 * given a margin unless it spans the width. One piece of state lasts between calls: the carousel
 * shown last, with its tab views. A carousel that is shown again reads that state to find which of
 * its tabs to pick.
 */
package com.torneren.android.app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hearst.magnumapi.network.model.content.support.MediaStub
import com.hearst.magnumapi.network.model.unit.FeedUnit
import com.hearst.magnumapi.network.model.unit.GridBoxUnit
import com.hearst.magnumapi.network.model.unit.HurricaneThreatMeterUnit
import com.hearst.magnumapi.network.model.unit.MrecUnit
import com.hearst.magnumapi.network.model.unit.OlympicRecUnit
import com.hearst.magnumapi.network.model.unit.OnAirPromoUnit
import com.hearst.magnumapi.network.model.unit.StoryUnit
import com.hearst.magnumapi.network.model.unit.TabUnit
import com.hearst.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.hearst.magnumapi.network.model.unit.WeatherHomeUnit
import com.hearst.magnumapi.network.model.unit.WeatherLeadUnit
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ItemHurricaneThreatMeterBinding
import com.torneren.android.app.databinding.ItemWeatherHomeBinding
import com.torneren.android.app.databinding.ItemWeatherLeadBinding
import com.torneren.android.app.databinding.WeatherHomeTopContainerBinding
import com.torneren.android.app.databinding.WeatherLeadTopContainerBinding
import com.torneren.android.app.feed.views.MrecUnitViewHolder
import com.torneren.android.app.feed.views.OlympicRecUnitViewHolder
import com.torneren.android.app.feed.views.OnAirPromoViewHolder
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.feed.views.extendedcarousel.text.TextTabView
import com.torneren.android.app.feed.views.gridbox.GridBoxItemViewHolder
import com.torneren.android.app.feed.views.gridbox.GridBoxType
import com.torneren.android.app.feed.views.hurricane.HurricaneThreatMeterViewHolder
import com.torneren.android.app.feed.views.tab.TabUnitItemViewHolder
import com.torneren.android.app.feed.views.tab.TabViewHolder
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.callbacks5.DispatchFunction1
import net.sydalor.android.dispatch.TaskThunk
import net.sydalor.android.lambdas2.SwitchLambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows a feed's units in [container], one row each through the unit's view holder; a click on a
 * row opens its detail (TaskThunk). A unit with no view holder is not shown. Ad slots and sponsor
 * containers show only while they have an ad, so a row starts with them hidden (DispatchFunction1).
 * The weather lead's detail rows show with the feed's weather.
 */
class FeedUnitRows(private val activity: HTVActivity, private val container: ViewGroup) : KoinComponent {
    /**
     * Resolved lazily through Koin. In this class only openGridBoxItem uses it.
     */
    private val navigator: INavigator by inject()

    /**
     * Built from the activity, so rows are inflated with the activity as their context.
     */
    private val inflater = LayoutInflater.from(activity)

    /** The extended carousel shown last and its tabs. */
    private var shownCarousel: Pair<WeatherExtendedCarouselUnit, ViewGroup>? = null

    fun show(data: FeedAndWeatherData) {
        // Old rows are removed first, so a second show replaces the feed rather than appending a
        // copy of it.
        container.removeAllViews()
        for (unit in data.feedData.units) {
            // rowOf returns null for a unit type it has no case for, and that unit leaves no gap
            // in the list.
            val row = rowOf(unit, data) ?: continue
            // Weather and MREC units span the screen's width; the others are inset (SwitchLambda 19).
            if (SwitchLambda(19)(unit) != true) (row.layoutParams as ViewGroup.MarginLayoutParams).setMargins(inset, inset / 2, inset, inset / 2)
            // A non-spanning row needs MarginLayoutParams. That holds only if the container builds
            // margin-capable params, since inflate takes them from the container.
            container.addView(row)
        }
    }

    /**
     * Inflated against the parent but not attached, so the view gets layout params of the parent's
     * kind; callers add it themselves.
     */
    private fun inflate(layout: Int, parent: ViewGroup = container): View = inflater.inflate(layout, parent, false)

    private fun rowOf(unit: FeedUnit, data: FeedAndWeatherData): View? = when (unit) {
        is MrecUnit -> inflate(R.layout.item_mrec_unit).also { DispatchFunction1(MrecUnitViewHolder(it), 9)(false) }
        is OlympicRecUnit -> inflate(R.layout.item_olympic_rec_unit).also { DispatchFunction1(OlympicRecUnitViewHolder(it), 10)(false) }
        is WeatherHomeUnit -> inflate(R.layout.item_weather_home).also {
            // The weather home binding wraps only the sponsor ad and label container of the row.
            val binding = ItemWeatherHomeBinding(WeatherHomeTopContainerBinding(it.findViewById(R.id.sponsorAdAndLabelContainer)))
            DispatchFunction1(WeatherHomeViewHolder(binding), 11)(false)
        }
        is WeatherLeadUnit -> inflate(R.layout.item_weather_lead).also {
            val binding = ItemWeatherLeadBinding(it, WeatherLeadTopContainerBinding(it.findViewById(R.id.wlSponsorAdAndLabelContainer)))
            val holder = WeatherLeadViewHolder(binding)
            DispatchFunction1(holder, 12)(false)
            // The feed's weather is passed as it is, null when none could be loaded.
            holder.bind(data.weather)
        }
        // A tab per title, the first picked; when the feed shows again, the tab picked in an equal carousel stays picked (DispatchFunction1 19).
        is WeatherExtendedCarouselUnit -> (inflate(R.layout.item_weather_extended_carousel) as ViewGroup).also { tabs ->
            for (title in unit.tabs) tabs.addView(TextTabView(activity).apply { text = title })
            // This is the old tab group only when the last carousel compares equal to this unit;
            // otherwise it is null and the first tab is picked.
            val shown = shownCarousel?.takeIf { DispatchFunction1(unit, 19)(it.first) == true }?.second
            // Reads the index of the selected old tab. Example: old tabs A, B, C with B selected
            // give 1. With none selected, indexOfFirst gives -1.
            val picked = shown?.let { old -> (0 until old.childCount).indexOfFirst { old.getChildAt(it).isSelected } } ?: 0
            // getChildAt returns null for -1, or for an index past the new tab count, so no tab is
            // picked in those cases.
            tabs.getChildAt(picked)?.isSelected = true
            // Recorded after the pick, so the next show compares against this unit and reads these
            // tab views.
            shownCarousel = unit to tabs
        }
        is HurricaneThreatMeterUnit -> inflate(R.layout.item_hurricane_threat_meter).also {
            // The binding gets the row itself as its root, plus the sponsor layout and text views.
            val holder = HurricaneThreatMeterViewHolder(
                ItemHurricaneThreatMeterBinding(it as ViewGroup, it.findViewById(R.id.hurricaneSponsorLayout), it.findViewById(R.id.hurricaneSponsorTv))
            )
            DispatchFunction1(holder, 26)(false)
            // The click listener is set on the whole row, after the sponsor views are hidden.
            it.setOnClickListener { TaskThunk(unit, holder, 23, activity)() }
        }
        is StoryUnit -> inflate(R.layout.item_story).also {
            val holder = StoryViewHolder(it)
            // A story opens only when its media coid parses as an Int. A missing media, a missing
            // coid or a coid such as "abc" leaves the row with no click listener.
            val stub = unit.media?.coid?.toIntOrNull()?.let(::MediaStub)
            if (stub != null) it.setOnClickListener { TaskThunk(holder, activity, 17, stub)() }
        }
        is OnAirPromoUnit -> inflate(R.layout.item_on_air_promo).also {
            val holder = OnAirPromoViewHolder(it)
            it.setOnClickListener { TaskThunk(unit, holder, 16, activity)() }
        }
        is GridBoxUnit -> (inflate(R.layout.item_grid_box) as ViewGroup).also { box ->
            val type = if (unit.video) GridBoxType.VIDEO else GridBoxType.ARTICLE
            // Adds one item view per stub, in stub order, with each item's click bound to its own
            // stub.
            for (stub in unit.items) {
                // Inflated with the box as parent so it gets the box's layout params, then added
                // by hand.
                val item = inflate(R.layout.item_grid_box_item, box)
                // The holder is given openGridBoxItem, which holds the navigation for both grid
                // box types.
                val holder = GridBoxItemViewHolder(item, ::openGridBoxItem)
                item.setOnClickListener { TaskThunk(holder, type, 22, stub)() }
                box.addView(item)
            }
        }
        is TabUnit -> inflate(R.layout.item_tab).also {
            val holder = TabViewHolder(it)
            // The lead area gets a click listener only when the tab unit has a lead.
            unit.lead?.let { lead -> it.findViewById<View>(R.id.tabLead).setOnClickListener { TaskThunk(holder, activity, 27, lead)() } }
            val items = it.findViewById<ViewGroup>(R.id.tabItems)
            // Builds one item view per stub inside the tabItems group, each opening its own stub
            // on click.
            for (stub in unit.items) {
                val item = inflate(R.layout.item_tab_unit_item, items)
                val itemHolder = TabUnitItemViewHolder(item)
                item.setOnClickListener { TaskThunk(itemHolder, activity, 26, stub)() }
                items.addView(item)
            }
        }
        else -> null
    }

    /** A grid box item opens its video's detail, or its article. */
    private fun openGridBoxItem(type: GridBoxType, stub: MediaStub) = when (type) {
        // A video opens the browse detail with the whole stub.
        GridBoxType.VIDEO -> navigator.startBrowseDetailActivity(activity, stub)
        // An article opens by its coid alone.
        GridBoxType.ARTICLE -> navigator.startArticleDetailActivity(activity, stub.coid)
    }

    /**
     * 16 dp in pixels, read again on each use. With density 2.0 this is 32 px, so an inset row
     * gets 32 px side margins and 16 px top and bottom.
     */
    private val inset get() = (16 * activity.resources.displayMetrics.density).toInt()
}
