package net.sydalor.android.network

/** Told when an ads load fails, with the error code and message. */
interface AdsLoadFailureCallback {
    fun onFailure(errorCode: Int, errorMessage: String?)
}
