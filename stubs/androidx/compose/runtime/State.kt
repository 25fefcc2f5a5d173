// Stand-in for Compose runtime's State and DisposableEffectResult (compose-runtime is an AAR, not served here).
package androidx.compose.runtime

/** A value holder whose reads are observed by composition. */
interface State<out T> {
    val value: T
}

/** What a DisposableEffect returns: [dispose] runs when the effect leaves the composition. */
interface DisposableEffectResult {
    fun dispose()
}
