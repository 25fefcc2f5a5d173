// Stand-in for PubMatic's POBNetworkHandler (the PubMatic SDK is an AAR, not served here).
package com.pubmatic.sdk.common.network

/** Sends the SDK's network requests. */
class POBNetworkHandler {
    /** Told the result of a request. */
    fun interface POBNetworkResultListener {
        fun onResult(result: POBNetworkResult)
    }
}

/** The result of a request: its HTTP [statusCode]. */
class POBNetworkResult(val statusCode: Int) {
    override fun toString(): String = "POBNetworkResult(statusCode=$statusCode)"
}
