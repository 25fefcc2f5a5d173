// Stand-in for media3's RequirementsWatcher (media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.scheduler

/** Watches whether the requirements of downloads (network, charging, idle) are met. */
class RequirementsWatcher {
    fun interface Listener {
        fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int)
    }
}
