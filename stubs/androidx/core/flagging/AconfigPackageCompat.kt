// Stand-in for androidx.core's AconfigPackageCompat (androidx.core is an AAR, not served here).
package androidx.core.flagging

/** Reads the aconfig flags of one package. */
interface AconfigPackageCompat {
    fun getBooleanFlagValue(flagName: String, defaultValue: Boolean): Boolean
}
