// Stand-in for the Nativo SDK (closed, not served here).
package net.sydalor.sdk

/** The data of one ad; set invalid once it can no longer be shown. */
open class NtvAdData {
    var isValid = true
        private set

    fun setInvalid() {
        isValid = false
    }
}
