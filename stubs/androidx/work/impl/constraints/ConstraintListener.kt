// Stand-in for WorkManager's ConstraintListener (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints

/** Told each new state of a constraint. */
fun interface ConstraintListener<T> {
    fun onConstraintChanged(newValue: T)
}
