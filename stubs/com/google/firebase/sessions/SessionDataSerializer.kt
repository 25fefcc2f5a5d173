// Stand-in for Firebase Sessions' session-data serializer (the Firebase SDK is not served here).
package com.google.firebase.sessions

/** The session data that Firebase Sessions keeps; the default has no session yet. */
data class SessionData(val sessionId: String? = null)

object SessionDataSerializer {
    /** What missing or corrupt session data reads as. */
    val defaultValue: SessionData = SessionData()
}
