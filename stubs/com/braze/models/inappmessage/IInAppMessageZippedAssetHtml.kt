// Stand-in for Braze's IInAppMessageZippedAssetHtml (the real SDK is not served here).
package com.braze.models.inappmessage

/** An HTML in-app message whose assets come as a zip, from [assetsZipRemoteUrl]. */
interface IInAppMessageZippedAssetHtml : IInAppMessage {
    val assetsZipRemoteUrl: String?
}
