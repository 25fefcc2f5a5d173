package com.torneren.android.app.data

/** Keeps which API the app talks to (prod, qa, stage or feature). */
interface ApiModeStore {
    fun getApiMode(): String

    fun setApiMode(apiMode: String)

    /** The domain of the feature server, blank when none was entered. */
    fun getFeatureDomain(): String

    fun setFeatureDomain(domain: String)
}
