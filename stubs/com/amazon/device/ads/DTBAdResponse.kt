// Stand-in for Amazon Publisher Services' DTBAdResponse (the APS SDK is not served here).
package com.amazon.device.ads

/** A bid response from APS, with the custom targeting to add to a video ad request. */
class DTBAdResponse(val defaultVideoAdsRequestCustomParams: Map<String, String>)
