package com.torneren.android.app.ads_analytics.firebase

/** Sets the app's Firebase Analytics user properties (see [FirebaseUserPropertyConstants]). */
interface FirebaseUserPropertiesManager {
    fun setFirstContentType(contentType: String)

    fun setOnboardingSolicitType(type: String)

    fun setEnabledPush(isEnabled: String)

    fun setEnabledLoc(isEnabled: String)

    fun setSharedEmail(hasEmail: String)
}
