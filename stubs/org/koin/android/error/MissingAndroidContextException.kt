// Stand-in for koin-android's missing-context error (koin-android is an AAR, not served here).
package org.koin.android.error

class MissingAndroidContextException(message: String) : Exception(message)
