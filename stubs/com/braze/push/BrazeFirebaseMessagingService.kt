// Stand-in for Braze's BrazeFirebaseMessagingService (the real SDK is not served here).
package com.braze.push

/** Braze's Firebase messaging service; its companion builds the service's log messages. */
class BrazeFirebaseMessagingService {
    /**
     * Unlike Braze's real service, which extends FirebaseMessagingService and handles incoming
     * messages and new tokens, this stub is a plain class whose companion only returns fixed log
     * texts.
     */
    companion object {
        fun a(key: String?, value: String?): String = "Firebase message data $key = $value"

        fun b(): String = "Firebase token registration is turned off"

        fun c(messageId: String?): String = "Firebase message $messageId was deleted on the server"

        fun d(): String = "Firebase messaging service could not reach the Braze instance"

        fun e(messageId: String?): String = "Firebase message $messageId failed to send"

        fun f(messageId: String?): String = "Firebase message $messageId has no data"

        fun g(): String = "Firebase message has no notification payload"

        fun h(sender: String?): String = "Firebase message is not from Braze, sender: $sender"

        fun j(sender: String?): String = "Received a Firebase message from $sender"

        fun l(messageId: String?): String = "Firebase message $messageId was sent"

        fun m(priority: String?): String = "Firebase message priority: $priority"

        fun n(token: String?): String = "New Firebase token: $token"

        fun o(token: String?): String = "Could not register the Firebase token $token"
    }
}
