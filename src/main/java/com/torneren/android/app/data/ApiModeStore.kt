package com.torneren.android.app.data

/** Keeps which API the app talks to (prod, qa, stage or feature). */
interface ApiModeStore {
    fun getApiMode(): String
}
