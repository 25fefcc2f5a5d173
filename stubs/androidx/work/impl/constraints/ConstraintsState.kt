// Stand-in for WorkManager's constraints state and its listener (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints

import androidx.work.impl.model.WorkSpec

open class ConstraintsState

fun interface OnConstraintsStateChangedListener {
    fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}
