// Stand-in for Play Core's AppUpdateType (the Play Core library is not served here).
package com.google.android.play.core.install.model

/** The kinds of in-app update: a flexible one runs in the background, an immediate one blocks the app. */
object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
