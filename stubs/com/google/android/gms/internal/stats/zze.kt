// Stand-in for an obfuscated Google Play services stats internal (play-services-stats is not served here).
package com.google.android.gms.internal.stats

/** Supplier of a value read lazily, such as a flag. */
fun interface zze {
    fun zza(): Any
}
