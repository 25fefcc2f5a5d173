// Stand-in for an obfuscated Google Mobile Ads internal, a settable future (play-services-ads is not served here).
package com.google.android.gms.internal.ads

import java.util.concurrent.CompletableFuture

/** A future completed by [zzc] with a value or by [zzd] with a failure. */
class zzcak<T> : CompletableFuture<T>() {
    fun zzc(value: T): Boolean = complete(value)

    fun zzd(failure: Throwable): Boolean = completeExceptionally(failure)
}
