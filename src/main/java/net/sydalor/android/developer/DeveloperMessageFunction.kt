package net.sydalor.android.developer

/** Developer messages about [subject]; [kind] 6 reports a published batch of events. */
class DeveloperMessageFunction(private val subject: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (kind) {
        6 -> "Published ${(subject as List<*>).size} events"
        else -> throw IllegalStateException("No developer message of kind $kind")
    }
}
