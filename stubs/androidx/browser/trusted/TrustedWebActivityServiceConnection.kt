// Stand-in for androidx.browser's TrustedWebActivityServiceConnection (androidx.browser is an AAR, not served here).
package androidx.browser.trusted

/** A connection to the Trusted Web Activity service of the package [packageName]. */
class TrustedWebActivityServiceConnection(val packageName: String)
