// Stand-in for WorkManager's BaseConstraintController (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints.controllers

import androidx.work.impl.constraints.trackers.ConstraintTracker

/** A constraint controller that follows the states of tracker [a]. */
abstract class BaseConstraintController<T>(@JvmField val a: ConstraintTracker<T>)
