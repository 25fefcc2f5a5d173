// Stand-in for Hearst's magnum content metadata model (the real library is not served here).
package com.hearst.magnumapi.network.model.data

/** Analytics metadata of a screen or content item; field names are the JSON names. */
class Meta(
    val nav_context: Array<String>? = null,
    val all_collections: String? = null,
    val sourceSite: String? = null,
    val publishDate: String? = null,
    val url: String? = null,
) {
    var ad_cat: String? = null
    var ad_dfp_tagV2: String? = null
    var analytics_screenname: String? = null
}
