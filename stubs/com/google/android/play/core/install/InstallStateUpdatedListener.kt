// Stand-in for Play Core's InstallStateUpdatedListener (the Play in-app update library is not served here).
package com.google.android.play.core.install

/** Told of each change in the state of an in-app update install. */
fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
