package net.sydalor.android.datetime

import org.threeten.bp.DateTimeException
import org.threeten.bp.Period
import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor
import org.threeten.bp.temporal.TemporalField

/**
 * What a date-time parse gave: the [fieldValues] it read, the [period] of days it carried past the end of a
 * day (24:00), and whether it read a leap second (23:59:60).
 */
class ParsedTemporal(
    @JvmField val fieldValues: Map<TemporalField, Long>,
    val period: Period = Period.ZERO,
    @JvmField val leapSecond: Boolean = false,
) : DefaultInterfaceTemporalAccessor() {
    override fun isSupported(field: TemporalField?): Boolean = field != null && fieldValues.containsKey(field)

    override fun getLong(field: TemporalField?): Long = fieldValues[field] ?: throw DateTimeException("Field not found: $field")
}
