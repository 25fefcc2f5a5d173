package com.welredor.android.identify

/** Stores the user's aliases. */
class AliasStorageImpl {
    /** Outcome of storing a set of aliases. */
    sealed class InsertAliasResult {
        object Success : InsertAliasResult()
    }
}
