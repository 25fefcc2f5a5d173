// Stand-in for Play Core's InstallStatus constants (the Play in-app update library is not served here).
package com.google.android.play.core.install.model

/** Install status values reported by an InstallState. */
object InstallStatus {
    const val INSTALLING = 3
    const val DOWNLOADED = 11
}
