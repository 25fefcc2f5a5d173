// Stand-in for an obfuscated Braze SDK internal location manager (the real SDK is not served here).
package com.braze.managers

import com.braze.models.IBrazeLocation

/** Log messages of the location manager. */
class o {
    companion object {
        @JvmStatic
        fun a(manager: o, location: IBrazeLocation): String =
            "Location updated to ${location.latitude},${location.longitude}"
    }
}
