// Stand-in for WorkManager's ConstraintController (work-runtime is an AAR, not served here).
package androidx.work.impl.constraints.controllers

/** Tracks whether one kind of constraint (of state type [T]) is met for the work that needs it. */
abstract class ConstraintController<T>
