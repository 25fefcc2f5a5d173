package com.torneren.android.app.push.twc

/** Handles TWC lightning strike pushes; true when a notification was requested. */
interface LightningPushHandler {
    fun process(data: Map<String, String>): Boolean
}
