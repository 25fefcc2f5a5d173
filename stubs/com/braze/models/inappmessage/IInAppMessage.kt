// Stand-in for Braze's IInAppMessage (the real SDK is not served here).
package com.braze.models.inappmessage

/** An in-app message; once its assets are prepared it holds the local path of its image. */
interface IInAppMessage {
    val messageId: String?

    var localPrefetchedAssetPath: String?
}
