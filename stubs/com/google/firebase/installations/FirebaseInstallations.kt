// Stand-in for Firebase's FirebaseInstallations (the Firebase SDK is not served here).
package com.google.firebase.installations

import java.util.UUID

/** The app installation's id ([fid]), made at the first registration; a forced refresh renews its auth token. */
class FirebaseInstallations {
    var fid: String? = null
        private set
    var tokenRefreshes = 0
        private set

    /** Registers the installation if it has no id yet, and refreshes its token when [forceRefresh]. */
    fun a(forceRefresh: Boolean) {
        if (fid == null) fid = UUID.randomUUID().toString()
        if (forceRefresh) tokenRefreshes++
    }
}
