// Stand-in for Media3's PlaybackException (media3-common is an AAR, not served here).
package androidx.media3.common

/** Raised by a player when playback fails; [errorCode] says why (e.g. 1002, behind the live window). */
class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause) {

    /** The name of [errorCode], as Media3 names its codes. */
    val errorCodeName: String
        get() = when (errorCode) {
            ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
            ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            else -> if (errorCode >= CUSTOM_ERROR_CODE_BASE) "custom error code" else "invalid error code"
        }

    companion object {
        const val ERROR_CODE_UNSPECIFIED = 1000
        const val ERROR_CODE_BEHIND_LIVE_WINDOW = 1002
        const val ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001
        const val ERROR_CODE_IO_BAD_HTTP_STATUS = 2004
        const val CUSTOM_ERROR_CODE_BASE = 1000000
    }
}
