// Stand-in for an obfuscated Google Play services internal supplier (play-services-basement is not served here).
package com.google.android.gms.internal.common

/** Supplies a value, such as a phenotype flag's. */
fun interface zzd {
    fun zza(): Any
}
