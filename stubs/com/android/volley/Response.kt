// Stand-in for Volley's Response (Volley is not served here).
package com.android.volley

/** The parsed result of a request. */
class Response<T> {
    /** Told when a request fails. */
    fun interface ErrorListener {
        fun onErrorResponse(error: VolleyError)
    }
}
