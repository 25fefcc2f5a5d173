// Stand-in for an obfuscated Google Play services base internal, the executor factory (play-services-base is not served here).
package com.google.android.gms.internal.base

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

/** Makes the executors Play services runs its work on. */
interface zal {
    fun zaa(poolSize: Int, priority: Int): ExecutorService

    fun zab(poolSize: Int, threadFactory: ThreadFactory, priority: Int): ExecutorService

    fun zac(threadFactory: ThreadFactory, priority: Int): ExecutorService
}
