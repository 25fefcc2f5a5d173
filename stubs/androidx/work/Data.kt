// Stand-in for WorkManager's Data (work-runtime is an AAR, not served here).
package androidx.work

/** The key-value pairs handed to or reported by a worker. */
class Data(private val values: Map<String, Any?>) {
    override fun toString(): String = values.entries.joinToString(", ", "Data {", "}") { "${it.key} : ${it.value}" }

    override fun equals(other: Any?): Boolean = other is Data && other.values == values

    override fun hashCode(): Int = values.hashCode()
}
