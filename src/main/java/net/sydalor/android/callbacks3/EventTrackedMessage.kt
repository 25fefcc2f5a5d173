/*
 * Builds a multi-line log message for a tracked event, labelled by type as a page, video ad or
 * video event. The message carries the view id, the event name and a properties line. The three
 * branches differ only in the label on the first line.
 */
package net.sydalor.android.callbacks3

import com.welredor.android.EventProperties
import com.welredor.android.ViewId

// type selects the message: 0 = page event, 1 = video ad event, anything else = video event
internal class EventTrackedMessage(
    private val viewId: ViewId,
    private val name: String,
    private val properties: EventProperties?,
    private val type: Int
) : () -> String {

    override fun invoke(): String {
        return when (type) {
            0 -> """
                    |Page event tracked (id: ${viewId.s})
                    |name: $name
                    |${(properties?.let { "properties: $properties" })
            }
                """.trimMargin()
            // trimMargin removes everything up to and including each line's leading bar, so the
            // source indentation here never reaches the message.
            1 -> """
                    |Video ad event tracked (id: ${viewId.s})
                    |name: $name
                    |${(properties?.let { "properties: $properties" })
            }
                """.trimMargin()
            else -> """
                    |Video event tracked (id: ${viewId.s})
                    |name: $name
                    |${(properties?.let { "properties: $properties" })
            }
                """.trimMargin()
        }
    }
}
