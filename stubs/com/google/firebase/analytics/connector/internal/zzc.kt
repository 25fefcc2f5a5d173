// Stand-in for an obfuscated Firebase analytics connector internal, its event name rules (Firebase is not served here).
package com.google.firebase.analytics.connector.internal

import com.google.common.collect.ImmutableSet

/** Event name rules of the analytics connector. */
object zzc {
    /** Event names that only Firebase itself may log. */
    @JvmField
    val a: ImmutableSet<String> = ImmutableSet.of("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx")
}
