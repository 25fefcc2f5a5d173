// Stand-in for the Hearst hub library's TWC (The Weather Company) alert service client (the real library is not served here).
package com.hearst.android.hub.twcapi

/** Client for the storm and lightning alert service; the app builds it with no arguments. */
class TwcService {
    companion object {
        /** A new service client, as the app's dependency definitions provide it. */
        @JvmStatic
        fun provideValue(): TwcService = TwcService()
    }
}
