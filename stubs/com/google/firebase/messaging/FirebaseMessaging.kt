// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the Firebase SDK is not served here).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

/**
 * One instance per process. With no messaging server to register with, the registration token
 * is generated locally, once per process, and handed out as a completed task.
 */
class FirebaseMessaging private constructor() {

    private val registrationToken by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = TaskCompletionSource<String>().apply { setResult(registrationToken) }.task

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
