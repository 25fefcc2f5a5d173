/*
 * Models each analytics event as a sealed subclass that pairs a fixed event name with an optional
 * parameter Bundle, which callers read through name and params. Subclasses come in four shapes.
 * Some build a fresh category/action Bundle with bundleOf every time they are constructed. Some
 * pass through a caller-supplied Bundle unchanged. Some carry no parameters, leaving params null.
 * One builds its name from a constructor value.
 */
package com.torneren.android.app.ads_analytics.firebase

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Represents a Firebase Analytics event to be logged.
 *
 * Provides a centralized and strongly-typed way to manage event names and parameters.
 */
sealed class FirebaseEvent(val name: String, val params: Bundle? = null) {

    // --- Screen Views ---
    class ScreenView(params: Bundle) : FirebaseEvent("screen_view", params)

    // --- Actions & Interactions ---
    class UserInteractedWithHamburgerMenu :
        FirebaseEvent(
            "hamburger_icon",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
                FirebaseAnalyticsDimension.EventAction.name to "Hamburger Icon",
            ),
        )

    /**
     * Shares the "Header Nav" category with the hamburger and weather icon events, so only the
     * action value ("Station Icon") and the event name tell these apart.
     */
    class UserInteractedWithStationLogo :
        FirebaseEvent(
            "station_icon",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
                FirebaseAnalyticsDimension.EventAction.name to "Station Icon",
            ),
        )

    /**
     * Unlike its Header Nav neighbours, this takes the caller's Bundle, which may be null; no
     * category or action is attached unless the caller puts them in.
     */
    class UserInteractedWithAlertIcon(params: Bundle?) : FirebaseEvent("alert_icon", params)

    class UserInteractedWithWeatherIcon :
        FirebaseEvent(
            "weather_icon",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
                FirebaseAnalyticsDimension.EventAction.name to "Weather Icon",
            ),
        )

    /**
     * Starts the "Tapthrough" category, which every fixed-bundle cell event below reuses with its
     * own action string.
     */
    class UserClickedAlertBar :
        FirebaseEvent(
            "alert_bar",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Alert Bar",
            ),
        )

    // --- Content Interaction ---
    class UserClickedHomeTopStoryCell :
        FirebaseEvent(
            "home_topstory_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Top Story Cell",
            ),
        )

    class UserClickedHomeFilmStripCell :
        FirebaseEvent(
            "home_filmstrip_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Film Strip Cell",
            ),
        )

    class UserClickedHomeOnAirPromoCell :
        FirebaseEvent(
            "home_onairpromo_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "On Air Promo Cell",
            ),
        )

    class UserClickedHomeWeatherCell :
        FirebaseEvent(
            "home_weather_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Weather Cell",
            ),
        )

    /**
     * The action puts the screen after the cell kind ("Story Cell Home", and "Story Cell Weather"
     * further down), while the event names put it first ("home_story_cell").
     */
    class UserClickedHomeStoryCell :
        FirebaseEvent(
            "home_story_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Story Cell Home",
            ),
        )

    class UserClickedHomeListCell :
        FirebaseEvent(
            "home_list_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "List Cell Home",
            ),
        )

    class UserClickedWeatherStoryCell :
        FirebaseEvent(
            "weather_story_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "Story Cell Weather",
            ),
        )

    class UserClickedWeatherListCell :
        FirebaseEvent(
            "weather_list_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "List Cell Weather",
            ),
        )

    /**
     * The name and action strings differ in form ("vl1box_cell" against "VL Box Cell"); both are
     * sent exactly as written.
     */
    class UserClickedVL1BoxCell :
        FirebaseEvent(
            "vl1box_cell",
            bundleOf(
                FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
                FirebaseAnalyticsDimension.EventAction.name to "VL Box Cell",
            ),
        )

    // --- Content Interaction & Media Playback ---

    class UserInteractedWithPlayerStartButton(params: Bundle?) : FirebaseEvent(
        "video_play",
        params,
    )

    /**
     * This event and the backward one differ only in name ("video_ff" and "video_rw"); any
     * direction detail must come from the caller's Bundle.
     */
    class UserScrubsVideoPlayerForward(params: Bundle?) : FirebaseEvent(
        "video_ff",
        params,
    )

    class UserScrubsVideoPlayerBackward(params: Bundle?) : FirebaseEvent(
        "video_rw",
        params,
    )

    /**
     * The progress events run "video_play_q1" to "video_play_q3", and completion logs as
     * "video_play_q4", so q4 means the end of playback.
     */
    class VideoContentPlayedFirstQuarter(params: Bundle?) : FirebaseEvent(
        "video_play_q1",
        params,
    )

    class VideoContentPlayedSecondQuarter(params: Bundle?) : FirebaseEvent(
        "video_play_q2",
        params,
    )

    class VideoContentPlayedThirdQuarter(params: Bundle?) : FirebaseEvent(
        "video_play_q3",
        params,
    )

    class VideoContentCompleted(params: Bundle?) : FirebaseEvent(
        "video_play_q4",
        params,
    )

    /**
     * Logs "video_play_start", a separate name from the "video_play" sent by the start-button
     * event, so a button tap and content starting are counted apart.
     */
    class VideoContentBegins(params: Bundle?) : FirebaseEvent(
        "video_play_start",
        params,
    )

    /**
     * Pause has no matching resume event here; resuming shows up only if the caller logs another
     * event.
     */
    class VideoPlayerPaused(params: Bundle?) : FirebaseEvent(
        "video_pause",
        params,
    )

    // --- Location Preference Actions ---
    class UserEnabledLocationServicesOnboarding : FirebaseEvent(
        "locserv_true",
    )

    /**
     * Neither location-onboarding event passes params, so the default null applies and only the
     * name is logged.
     */
    class UserBypassedLocationServicesOnboarding : FirebaseEvent(
        "locserv_false",
    )

    // --- Universal App Events ---
    class AppOpen(params: Bundle) : FirebaseEvent(
        "app_open",
        params,
    )

    /**
     * Logs "video_view", which is distinct from both "video_play" and "video_play_start".
     */
    class VideoClicked(params: Bundle?) : FirebaseEvent(
        "video_view",
        params,
    )

    /**
     * Like ScreenView and AppOpen, this requires a non-null Bundle, so params is never null for
     * these events.
     */
    class CampaignDetails(params: Bundle) : FirebaseEvent(
        "campaign_details",
        params,
    )

    class BannerRefresh(params: Bundle) : FirebaseEvent(
        "banner_refresh",
        params,
    )

    // --- Custom Events ---
    class UserTappedNearMeCarousel(params: Bundle?) : FirebaseEvent(
        "nearme_carousel_tap",
        params,
    )

    class UserTappedNearMePin(params: Bundle?) : FirebaseEvent(
        "nearme_pin_tap",
        params,
    )

    /**
     * The name "nearme_map_return" does not follow the tap wording of the class name; the string
     * is what gets logged.
     */
    class UserTappedNearMeMapInArticle(params: Bundle?) : FirebaseEvent(
        "nearme_map_return",
        params,
    )

    class UserScrolledNearMeCarousel(params: Bundle?) : FirebaseEvent(
        "nearme_carousel_scroll",
        params,
    )

    class UserScrolledNearMeIntoView(params: Bundle?) : FirebaseEvent(
        "nearme_map",
        params,
    )

    class UserTappedRelatedEmbedInArticle(params: Bundle?) : FirebaseEvent(
        "article_open",
        params,
    )

    /**
     * The position is placed into the name itself, for example 3 gives "article_scroll_3". Each
     * distinct position therefore produces a distinct event name, and params stays null.
     */
    class UserScrolledToNewArticleViaEndlessScroll(val position: Int) : FirebaseEvent(
        "article_scroll_$position",
    )
}
