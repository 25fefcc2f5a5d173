package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/** Holds the state-sync script that [FetchingScriptProvider] publishes into [scriptSubject]. */
@Singleton
class ScriptProviderImpl : ScriptProvider {
    /** The latest script, replayed to each new subscriber. */
    @JvmField
    val scriptSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override val script: Observable<String> get() = scriptSubject.hide()
}
