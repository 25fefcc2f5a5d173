// Stand-in for Firebase remote config's rollouts state (Firebase is not served here).
package com.google.firebase.remoteconfig.interop.rollouts

/** The rollout assignments active for an app. */
abstract class RolloutsState {
    abstract fun getRolloutAssignments(): Set<RolloutAssignment>
}
