package com.torneren.android.app.ads_analytics.firebase

/**
 * An event-scoped firebase analytics dimension.
 * */
sealed class FirebaseAnalyticsDimension(val name:String) {
    /**
     * * Primary collection associated with this content.
     * </br>
     * Type        :   single string value </br>
     */
    object PrimaryCollection : FirebaseAnalyticsDimension("collections_primary")
    /**
     * * The Market name of the station.
     * </br>
     * Type        :   single string value </br>
     */
    object MarketName : FirebaseAnalyticsDimension("market_name")
    /**
     * * The name of the app
     * </br>
     * Type        :   single string value </br>
     */
    object AppName : FirebaseAnalyticsDimension("app_name")
    /**
     * * Timestamp of when the Hit happened, in UTC.
     * Example= 2023-02-03T06:23:56</br>
     * </br>
     * Type        :   single string value (yyyy-MM-dd'T'HH:mm:ss) </br>
     */
    object HitTimestamp : FirebaseAnalyticsDimension("timestamp")
    /**
     * * The platform where the event was triggered.
     * Example= App
     * </br>
     * Type: single string value </br>
     */
    object Platform : FirebaseAnalyticsDimension("platform")
    /**
     * * 	Date the content was published.
     * </br>
     * Type        :   single string value </br>
     */
    object PublishDate : FirebaseAnalyticsDimension("publish_date")
    /**
     * * Source site of the content.
     * </br>
     * Type        :   single string value </br>
     */
    object SourceSite : FirebaseAnalyticsDimension("source_site")
    /**
     * * 	Name of the media type (article, blog, video, gallery, etc.) for the content.
     * </br>
     * Type        :   single string value, upper cased </br>
     */
    object MediaType: FirebaseAnalyticsDimension("media_type")
    /**
     * * 	Name of every collection associated with the Content.
     * This can contain multiple values.
     * Example= chicago-bears,espn,nfl,sports</br>
     * Type        :   single string value containing multiple values. using comma as the delimiter. </br>
     */
    object AllCollections : FirebaseAnalyticsDimension("collections_all")
    /**
     * * 	String value indicating the secondary name of the screen, page, app, etc.
     *  If no subsection for a particular page, “undefined” is used.
     * Type        :   single string value </br>
     */
    object SubsectionName : FirebaseAnalyticsDimension("subsection_name")
    /**
     * * 	Specific name of the section, page or category.
     *  If there is no section for a particular page, “undefined“ is used.
     * Example= </br>
     * News</br>
     * Sports</br>
     * Type        :   single string value </br>
     */
    object SectionName : FirebaseAnalyticsDimension("section_name")
    /**
     * * 	String value associated with the Content Object ID (Coid)
     * Example= </br>
     * 96a2aa29-aa58-420a-8492-444205b456a3
     * Type        :  UUID
     */
    object Coid : FirebaseAnalyticsDimension("content_id")
    /**
     * * 	String value indicating  the main menu or parent/container page name
     * from where the event was triggered.
     * Example=
     * home</br>
     * search</br>
     * gallery</br>
     * Type: single string value </br>
     */
    object EventCategory : FirebaseAnalyticsDimension ("event_category")
    /**
     * * String value indicating the user action performed to trigger the event.
     * Example:
     * click_element</br>
     * inview</br>
     * scroll</br>
     * Type: single string value </br>
     */
    object EventAction : FirebaseAnalyticsDimension ("event_action")
    /**
     * * 	String value indicating the element that received the user’s click.
     * Type: single string value </br>
     */
    object EventLabel : FirebaseAnalyticsDimension ("event_label")

    // custom dims
    object ScreenName : FirebaseAnalyticsDimension ("screen_name")
    /**
     * The constructor string is the parameter key the manager writes into the event bundle.
     * Renaming an object is harmless, but changing its string changes the parameter that gets
     * reported.
     */
    object PageTitle : FirebaseAnalyticsDimension ("page_title")

    /**
     * The manager's own parameter maps never set these video dimensions. Any value for them has to
     * arrive in the event's own params bundle, which is merged after the common values.
     */
    object VideoType : FirebaseAnalyticsDimension("video_type")
    object VideoName : FirebaseAnalyticsDimension("video_name")
    object VideoUUID : FirebaseAnalyticsDimension("video_uuid")
    /**
     * Keep every name string distinct across all objects. The manager keys maps and bundles by
     * this string, so two objects sharing a name would overwrite each other's value in the sent
     * event.
     */
    object EmbedParentCategory: FirebaseAnalyticsDimension("embed_parent_category")
    }
