package net.sydalor.android.session

/** An event of the session [sessionId]. */
class SessionEvent(val sessionId: String, val name: String)
