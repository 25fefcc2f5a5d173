// Stand-in for Volley's NetworkResponse (Volley is not served here).
package com.android.volley

/** A server's answer: its HTTP status code and body. */
class NetworkResponse(@JvmField val statusCode: Int, @JvmField val data: ByteArray?)
