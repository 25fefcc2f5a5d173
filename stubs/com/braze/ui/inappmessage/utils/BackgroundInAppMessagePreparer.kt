// Stand-in for Braze's BackgroundInAppMessagePreparer (the real SDK is not served here).
package com.braze.ui.inappmessage.utils

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml

/** Prepares in-app messages off the main thread; builds the log messages of that work. */
object BackgroundInAppMessagePreparer {
    /** Log message of the zipped assets of [message] being unpacked to [localPath]. */
    @JvmStatic
    fun a(message: IInAppMessageZippedAssetHtml, localPath: String): String =
        "Local url for zipped asset ${message.assetsZipRemoteUrl} is $localPath"
}
