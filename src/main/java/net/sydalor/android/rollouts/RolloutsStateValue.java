/*
 * Wraps a non-null set of rollout assignments; equality and hashing delegate to that set, so it
 * equals any RolloutsState holding an equal set, in any iteration order.
 */
package net.sydalor.android.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;

public final class RolloutsStateValue extends RolloutsState {
    public final Set rolloutAssignments;

    public RolloutsStateValue(Set rolloutAssignments) {
        // The set is kept as given rather than copied, so later changes by its owner show through
        // the getter and change hashCode.
        if (rolloutAssignments != null) {
            this.rolloutAssignments = rolloutAssignments;
            return;
        }
        throw new NullPointerException("Null rolloutAssignments");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final int hashCode() {
        // An empty set hashes to 0, giving 1000003.
        return 1000003 ^ this.rolloutAssignments.hashCode();
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
