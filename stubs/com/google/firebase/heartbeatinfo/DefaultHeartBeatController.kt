// Stand-in for Firebase's heartbeat controller (Firebase is not served here).
package com.google.firebase.heartbeatinfo

/** Keeps the times at which the app registered a heartbeat. */
class DefaultHeartBeatController {
    private val heartBeats = mutableListOf<Long>()

    fun registerHeartBeat() {
        synchronized(heartBeats) { heartBeats.add(System.currentTimeMillis()) }
    }

    fun getHeartBeats(): List<Long> = synchronized(heartBeats) { heartBeats.toList() }
}
