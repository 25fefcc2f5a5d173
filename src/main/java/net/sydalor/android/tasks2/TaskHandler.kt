package net.sydalor.android.tasks2

/**
 * The callbacks of the merged task helper that no library interface names: a fallback payload, a
 * reset, event recording with its flush, a tag name and a flag value.
 */
interface TaskHandler {
    fun getFallbackBytes(): ByteArray?

    fun reset()

    fun recordEvent(elapsed: Long, name: String?)

    fun flush()

    fun getTagName(): String?

    fun zza(): Any?
}
