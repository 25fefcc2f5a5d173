// Stand-in for androidx.sqlite's database and statement interfaces (androidx.sqlite is an AAR, not served here).
package androidx.sqlite.db

/** A database opened through a SupportSQLiteOpenHelper. */
interface SupportSQLiteDatabase

/** A compiled statement of a SupportSQLiteDatabase. */
interface SupportSQLiteStatement {
    fun execute()

    fun executeUpdateDelete(): Int

    fun executeInsert(): Long

    fun simpleQueryForLong(): Long

    fun simpleQueryForString(): String?
}
