// Stand-in for Firebase Sessions' settings-cache serializer (the Firebase SDK is not served here).
package com.google.firebase.sessions.settings

/** Session settings as cached by Firebase Sessions; the default has none cached. */
class SessionConfigs

object SessionConfigsSerializer {
    /** What a missing or unreadable settings cache reads as. */
    val defaultValue: SessionConfigs = SessionConfigs()
}
