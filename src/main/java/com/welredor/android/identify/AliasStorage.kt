package com.welredor.android.identify

import arrow.core.Option
import java.util.Date

/** Stores the identities the app gives the SDK, by tag. */
interface AliasStorage {
    /** Stores [identity] under [tag] (None removes it), with its priority and expiry. */
    fun associateIdentity(identity: Option<String>, tag: String, priority: Int?, expiry: Date?)
}
