// Stand-in for androidx.sqlite's SQLiteConnection (androidx.sqlite is an AAR, not served here).
package androidx.sqlite

/** An open database connection; statements are prepared on it and it is closed when done. */
interface SQLiteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement
}
