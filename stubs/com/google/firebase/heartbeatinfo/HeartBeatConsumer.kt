// Stand-in for Firebase's HeartBeatConsumer (Firebase is not served here).
package com.google.firebase.heartbeatinfo

/** Marks an SDK whose use is reported in heartbeats. */
interface HeartBeatConsumer
