// Stand-in for Pushly's FrequencyCapWithOccurrenceLimit (the Pushly SDK is not served here).
package com.pushly.android.models

/** Log messages of a frequency cap. */
class FrequencyCapWithOccurrenceLimit {
    companion object {
        @JvmStatic
        fun a(): String = "Frequency cap reached its occurrence limit"
    }
}
