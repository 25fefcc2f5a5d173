package net.sydalor.android.adapters

/** Message builders keyed by [key]; [kind] 8 describes a failed fetch of the enrichment source [key]. */
class KeyedLambda(private val key: Any?, private val kind: Int) : (Throwable) -> String {
    override fun invoke(error: Throwable): String = when (kind) {
        8 -> "Failed to fetch enrichment source $key"
        else -> throw IllegalStateException("No message of kind $kind")
    }
}
