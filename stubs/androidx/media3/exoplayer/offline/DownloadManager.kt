// Stand-in for media3's DownloadManager (obfuscated members; media3-exoplayer is an AAR, not served here).
package androidx.media3.exoplayer.offline

import androidx.media3.exoplayer.scheduler.RequirementsWatcher

/** Runs downloads while the requirements that its watcher checks are met. */
class DownloadManager {
    /** The requirements not met, as flags; downloads run while this is 0. */
    var notMetRequirements = 0
        private set

    /** The watcher's requirements changed: keeps which are not met. */
    fun b(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        this.notMetRequirements = notMetRequirements
    }
}
