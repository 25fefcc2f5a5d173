// Stand-in for an obfuscated Braze SDK request class (the real SDK is not served here).
package com.braze.requests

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
    }
}
