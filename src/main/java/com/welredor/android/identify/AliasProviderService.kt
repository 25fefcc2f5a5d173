package com.welredor.android.identify

import arrow.core.Option
import com.welredor.android.internal.errorreporting.ErrorReporter
import java.util.Date

/** The app's way to give the SDK its identities: each goes to [aliasStorage]; a failure goes to [errorReporter]. */
class AliasProviderService(
    private val aliasStorage: AliasStorage,
    private val errorReporter: ErrorReporter,
) {
    fun associateIdentity(identity: String?, tag: String, priority: Int?, expiry: Date?) {
        try {
            aliasStorage.associateIdentity(Option.fromNullable(identity), tag, priority, expiry)
        } catch (e: Exception) {
            errorReporter.report("Error associating identity $tag", e)
        }
    }
}
