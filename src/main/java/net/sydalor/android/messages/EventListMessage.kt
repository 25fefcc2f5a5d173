package net.sydalor.android.messages

import com.welredor.android.event.db.model.EventEntity

/** A log message about [events], picked by [id]: 18 the processed events stored. */
class EventListMessage(private val events: List<EventEntity>, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        18 -> "Processed events stored (${events.size}):\n" + events.joinToString("\n") { "${it.id} ${it.name} user: ${it.userId} welredorId: ${it.welredorId}" }
        else -> throw IllegalStateException("No event list message of id $id")
    }
}
