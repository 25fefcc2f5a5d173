package net.sydalor.android.network

/** The kinds of Volley failure that carry no HTTP response, each with the error code it is reported under. */
enum class VolleyErrorCode(private val code: Int) {
    NETWORK_ERROR(1001),
    SERVER_ERROR(1002),
    AUTH_FAILURE_ERROR(1003),
    PARSE_ERROR(1004),
    NO_CONNECTION_ERROR(1005),
    TIMEOUT_ERROR(1006);

    companion object {
        @JvmStatic
        fun errorCodeOf(type: VolleyErrorCode): Int = type.code
    }
}
