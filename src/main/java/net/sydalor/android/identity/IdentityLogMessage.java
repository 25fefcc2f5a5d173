/*
 * Function0 that builds an identity log line only when invoked: mode 0 describes an identity
 * rejected for being past expiry, and any other mode describes one that was persisted. Both end
 * with the priority and expiry, shown as "Lowest" and "Never" when null.
 */
package net.sydalor.android.identity;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.format.StringBuilders;

public final class IdentityLogMessage implements Function0 {
    public final int mode;
    public final String type;
    public final String key;
    public final Integer priority;
    public final Date expiry;

    /**
     * mode comes last among the arguments; only 0 is treated specially.
     */
    public IdentityLogMessage(String type, String key, Integer priority, Date expiry, int mode) {
        this.mode = mode;
        this.type = type;
        this.key = key;
        this.priority = priority;
        this.expiry = expiry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Typed as Object so either the fallback string or the Integer itself can be
                // appended; a non-null expiry is printed through Date.toString.
                Object priorityText = this.priority == null ? "Lowest" : this.priority;
                Object expiryText = this.expiry == null ? "Never" : this.expiry;
                return StringBuilders.create("Unable to persist identity due to being past expiry for ", this.type,
                        ": ", this.key, " - priority ").append(priorityText).append("; expires ").append(expiryText)
                        .toString();
            }
            default: {
                Object priorityText = this.priority == null ? "Lowest" : this.priority;
                Object expiryText = this.expiry == null ? "Never" : this.expiry;
                return StringBuilders.create("Persisted identity for ", this.type, ": ", this.key, " - priority ")
                        .append(priorityText).append("; expires ").append(expiryText).toString();
            }
        }
    }
}
