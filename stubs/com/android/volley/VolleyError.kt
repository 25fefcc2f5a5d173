// Stand-in for Volley's errors (Volley is not served here).
package com.android.volley

/** A failed request; [networkResponse] is the server's answer, if one came. */
open class VolleyError(
    @JvmField val networkResponse: NetworkResponse? = null,
    message: String? = null,
) : Exception(message)

/** The server answered with an error status. */
class ServerError(response: NetworkResponse? = null) : VolleyError(response)

/** The server refused the request's credentials. */
class AuthFailureError(response: NetworkResponse? = null) : VolleyError(response)

/** The server's answer could not be parsed. */
class ParseError(response: NetworkResponse? = null) : VolleyError(response)

/** The request failed on the network. */
open class NetworkError(response: NetworkResponse? = null) : VolleyError(response)

/** No connection could be made. */
class NoConnectionError : NetworkError()

/** The connection or the socket timed out. */
class TimeoutError : VolleyError()
