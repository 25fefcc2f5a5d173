/*
 * Immutable value for one rollout assignment: five fields read through RolloutAssignment getters,
 * with equals, hashCode and toString all built from the same five values, so instances behave
 * consistently as set elements or map keys.
 */
package net.sydalor.android.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

import net.sydalor.android.strings.StringBuilderUtils;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final long templateVersion;
    public final String variantId;

    /**
     * Stores the strings without null checks; a null one here can make equals and hashCode throw
     * NullPointerException.
     */
    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RolloutAssignment, comparing through its getters in the order rolloutId,
        // variantId, parameterKey, parameterValue, templateVersion and stopping at the first
        // mismatch.
        if (obj instanceof RolloutAssignment) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
            if (this.rolloutId.equals(rolloutAssignment.getRolloutId()) && this.variantId.equals(rolloutAssignment.getVariantId()) && this.parameterKey.equals(rolloutAssignment.getParameterKey()) && this.parameterValue.equals(rolloutAssignment.getParameterValue()) && this.templateVersion == rolloutAssignment.getTemplateVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final int hashCode() {
        long version = this.templateVersion;
        // Same scheme as StartupTimeData: XOR with 1000003, multiply by 1000003, then XOR the next
        // field. The long version is folded to an int by XORing its halves, so templateVersion
        // 2^32+5 contributes 5^1 = 4.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=");
        builder.append(rolloutId);
        builder.append(", variantId=");
        builder.append(variantId);
        builder.append(", parameterKey=");
        builder.append(parameterKey);
        builder.append(", parameterValue=");
        builder.append(parameterValue);
        builder.append(", templateVersion=");
        return StringBuilderUtils.appendAndBuild(builder, templateVersion, "}");
    }
}
