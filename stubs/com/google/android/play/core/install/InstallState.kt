// Stand-in for Play Core's InstallState (the Play in-app update library is not served here).
package com.google.android.play.core.install

/** The state of an in-app update install; [installStatus] is one of the InstallStatus values. */
abstract class InstallState {
    abstract fun installStatus(): Int
}
