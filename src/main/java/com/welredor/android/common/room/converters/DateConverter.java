package com.welredor.android.common.room.converters;

import java.util.Date;

/** Room converter between Date and its epoch-millisecond column value. */
public final class DateConverter {
    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
