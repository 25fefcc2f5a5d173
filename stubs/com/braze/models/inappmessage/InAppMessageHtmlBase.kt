// Stand-in for Braze's InAppMessageHtmlBase (the real SDK is not served here).
package com.braze.models.inappmessage

/** Log messages about the assets of an HTML in-app message. */
class InAppMessageHtmlBase {
    companion object {
        @JvmStatic
        fun o(path: String?): String = "HTML in-app message asset path: $path"

        @JvmStatic
        fun n(url: String?, path: String?): String = "HTML in-app message asset $url is stored at $path"
    }
}
