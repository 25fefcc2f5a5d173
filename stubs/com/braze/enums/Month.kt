// Stand-in for Braze's Month enum (the real SDK is not served here).
package com.braze.enums

enum class Month { JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** Its callers reach it through a null Companion reference, so its member is static. */
    object Companion {
        /** Log message of a month index that names no month. */
        @JvmStatic
        fun a(index: Int): String = "No month with index $index"
    }
}
