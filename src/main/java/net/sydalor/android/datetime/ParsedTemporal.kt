package net.sydalor.android.datetime

import org.threeten.bp.Period
import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.UnsupportedTemporalTypeException

/** The fields a parse resolved, and the [period] of days it carried past the end of a day (24:00). */
class ParsedTemporal(private val fields: Map<TemporalField, Long>, val period: Period) : DefaultInterfaceTemporalAccessor() {
    override fun isSupported(field: TemporalField): Boolean = field in fields

    override fun getLong(field: TemporalField): Long = fields[field] ?: throw UnsupportedTemporalTypeException("Unsupported field: $field")
}
