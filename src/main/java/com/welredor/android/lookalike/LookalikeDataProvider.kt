package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Observable

/** Gives the user's lookalike data. */
interface LookalikeDataProvider {
    fun lookalikeData(): Observable<LookalikeData>
}
