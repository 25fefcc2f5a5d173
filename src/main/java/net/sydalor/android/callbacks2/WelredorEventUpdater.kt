/*
 * Kind 0 takes the input as an SQLiteConnection and updates one events row, binding target as
 * welredorId, the argument's Date as a DateConverter timestamp and number as the row id, then
 * returns null. Other kinds ignore the input, call trackActivity on the target and set number as
 * the duration of the argument's tracker. Fields are cast on each call, so fields that do not
 * match kind throw ClassCastException.
 */
package net.sydalor.android.callbacks2

import androidx.sqlite.SQLiteConnection
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import java.util.Date

/**
 * Kind 0 updates the Welredor id and time of a stored event.
 * Any other kind tracks video activity and sets the tracked duration.
 */
class WelredorEventUpdater(
    val target: Any?,
    val argument: Any?,
    val number: Long,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val welredorId = target as String?
                val time = argument as Date?
                val id = number
                // Placeholders are 1-based and follow the SET then WHERE order: 1 is welredorId,
                // 2 is time, 3 is id.
                val statement = (input as SQLiteConnection).prepare(
                    "\n        UPDATE events\n        SET welredorId = ?, time = ?\n        WHERE id = ?\n        "
                )
                // The finally block closes the statement even when binding or stepping throws.
                try {
                    if (welredorId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, welredorId)
                    }
                    // A null Date gives a null timestamp, which is bound as SQL NULL.
                    val _tmp: Long? = DateConverter.dateToTimestamp(time)
                    if (_tmp == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, _tmp)
                    }
                    statement.bindLong(3, id)
                    // One step runs the update; no rows come back and the affected count is not
                    // read.
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            else -> {
                val videoTracker = target as VideoTrackerSyntax
                val tracker = argument as `VideoTrackerSyntax$DefaultImpls$1`
                videoTracker.trackActivity()
                tracker.tracker.setDuration(number)
                Unit
            }
        }
}
