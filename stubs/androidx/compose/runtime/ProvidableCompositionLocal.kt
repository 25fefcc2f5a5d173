// Stand-in for Compose runtime's ProvidableCompositionLocal (Compose is served only as AARs).
package androidx.compose.runtime

/** A composition local; where no value is provided it gives what [defaultFactory] makes. */
open class ProvidableCompositionLocal<T>(private val defaultFactory: () -> T) {
    val defaultValue: T
        get() = defaultFactory()
}
