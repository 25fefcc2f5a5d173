package net.sydalor.android.thirdparty

/** A callback the SDK runs with each value of its third-party data chain. */
fun interface ThirdPartyDataCallback {
    fun invoke(value: Any?)
}

/** A callback the SDK runs with each value of its third-party event chain. */
fun interface ThirdPartyEventCallback {
    fun invoke(value: Any?)
}
