// Stand-in for Firebase remote config's rollout assignment (Firebase is not served here).
package com.google.firebase.remoteconfig.interop.rollouts

/** One rollout's variant and the parameter value it assigns. */
abstract class RolloutAssignment {
    abstract fun getRolloutId(): String
    abstract fun getVariantId(): String
    abstract fun getParameterKey(): String
    abstract fun getParameterValue(): String
    abstract fun getTemplateVersion(): Long
}
