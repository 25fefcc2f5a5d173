// Stand-in for the Ketch consent SDK's Ketch (the Ketch SDK is not served here).
package com.ketch.android

/** The consent experiences of [organizationCode]; the real SDK shows each in a web view over the app. */
class Ketch(val organizationCode: String) {
    private val shown = mutableListOf<String>()

    /** The experiences shown so far, in order. */
    val shownExperiences: List<String> get() = synchronized(shown) { shown.toList() }

    /** Shows the preferences experience. */
    fun showPreferences() {
        synchronized(shown) { shown.add("preferences") }
    }
}
