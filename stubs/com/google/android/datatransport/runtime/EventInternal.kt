// Stand-in for Google's datatransport EventInternal (datatransport is not served here).
package com.google.android.datatransport.runtime

/** An event to upload through [transportName], with its [metadata]. */
class EventInternal(val transportName: String?, val metadata: Map<String, String>) {
    fun toBuilder(): Builder = Builder(transportName, metadata)

    /** Builds a copy of an event with more metadata. */
    class Builder(private val transportName: String?, metadata: Map<String, String>) {
        private val metadata = HashMap(metadata)

        fun addMetadata(key: String?, value: String?): Builder {
            if (key != null && value != null) metadata[key] = value
            return this
        }

        fun build(): EventInternal = EventInternal(transportName, metadata)
    }
}
