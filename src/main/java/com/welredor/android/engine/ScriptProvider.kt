package com.welredor.android.engine

import io.reactivex.Observable

/** Gives the state-sync script: the latest one to a new subscriber, then each new one. */
interface ScriptProvider {
    val script: Observable<String>
}
