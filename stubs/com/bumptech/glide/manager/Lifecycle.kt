// Stand-in for Glide's Lifecycle and LifecycleListener (Glide is an AAR, not served here).
package com.bumptech.glide.manager

/** Told when the lifecycle it listens to starts. */
interface LifecycleListener {
    fun onStart()
}

/** A lifecycle that its listeners follow. */
interface Lifecycle {
    fun addListener(listener: LifecycleListener)

    fun removeListener(listener: LifecycleListener)
}
