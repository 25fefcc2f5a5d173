// Stand-in for an obfuscated Braze SDK internal event (the real SDK is not served here).
package com.braze.events.internal

/** Internal event posted when a banners refresh failed, with the [reason]. */
class b_2(val reason: String?)
