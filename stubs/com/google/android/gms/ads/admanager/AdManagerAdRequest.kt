// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served here).
package com.google.android.gms.ads.admanager

/** An ad request: the content URL and the custom targeting key-values it carries. */
class AdManagerAdRequest private constructor(val contentUrl: String?, val customTargeting: Map<String, String>) {
    class Builder {
        private var contentUrl: String? = null
        private val customTargeting = LinkedHashMap<String, String>()

        fun setContentUrl(url: String): Builder = apply { contentUrl = url }

        fun addCustomTargeting(key: String, value: String): Builder = apply { customTargeting[key] = value }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(contentUrl, LinkedHashMap(customTargeting))
    }
}
