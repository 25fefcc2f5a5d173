// Stand-in for an obfuscated Braze SDK internal support class (the real SDK is not served here).
package com.braze.support

/** Log messages of reading dates and JSON arrays. */
class d_2 {
    companion object {
        @JvmStatic
        fun a(array: org.json.JSONArray): String = "Could not read JSON array $array"

        @JvmStatic
        fun a(date: String?): String = "Could not read date $date"

        @JvmStatic
        fun b(date: String?): String = "Read date $date"

        @JvmStatic
        fun a(): String = "Date is null"

        @JvmStatic
        fun b(): String = "Date is in the past"

        @JvmStatic
        fun c(): String = "Date is in the future"

        @JvmStatic
        fun d(): String = "Date format not known"
    }
}
