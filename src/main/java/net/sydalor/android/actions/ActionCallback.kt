package net.sydalor.android.actions

/** A callback the SDK runs with each value of an action's Rx chain. */
fun interface ActionCallback {
    fun invoke(value: Any?)
}
