// Stand-in for WorkManager's WorkConstraintsTracker file class (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints

/** [a] is the log tag of the constraints tracking. */
object WorkConstraintsTrackerKt {
    @JvmField
    val a: String = "WM-WorkConstraintsTrack"
}
