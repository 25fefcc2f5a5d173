// Stand-in for an obfuscated Braze SDK request class (the real SDK is not served here).
package com.braze.requests

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.response.c_2
import com.braze.models.response.m
import org.json.JSONArray
import org.json.JSONObject

/** One Braze API request, to [endpoint]; its companion builds the log messages of its results. */
class d_2(val endpoint: String) {
    companion object {
        @JvmStatic
        fun a(request: d_2, json: JSONObject): String = "Request to ${request.endpoint} got the object $json"

        @JvmStatic
        fun a(request: d_2, json: JSONArray): String = "Request to ${request.endpoint} got the array $json"

        @JvmStatic
        fun a(request: d_2, response: m): String = "Request to ${request.endpoint} got the response $response"

        @JvmStatic
        fun a(request: d_2, error: c_2, detail: String): String = "Request to ${request.endpoint} got the error $error: $detail"

        @JvmStatic
        fun a(request: d_2, message: IInAppMessage, detail: String): String =
            "Request to ${request.endpoint} got the in-app message ${message.messageId}: $detail"
    }
}
