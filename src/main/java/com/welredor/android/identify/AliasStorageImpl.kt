package com.welredor.android.identify

/** The outcomes of storing aliases in [AliasStorage]. */
object AliasStorageImpl {
    /** Outcome of storing a set of aliases. */
    sealed class InsertAliasResult {
        object Success : InsertAliasResult()

        /** The alias was past its expiry, so it was not stored. */
        object Expired : InsertAliasResult()
    }
}
