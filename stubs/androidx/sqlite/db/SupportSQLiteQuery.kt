// Stand-in for androidx.sqlite's SupportSQLiteQuery and SimpleSQLiteQuery (androidx.sqlite is an AAR, not served here).
package androidx.sqlite.db

/** A query with its arguments, bound in order to its placeholders. */
interface SupportSQLiteQuery {
    val sql: String

    fun bindTo(statement: SupportSQLiteProgram)
}

/** A query given as SQL text and its arguments. */
class SimpleSQLiteQuery(override val sql: String, private val bindArgs: Array<Any?>?) : SupportSQLiteQuery {
    override fun bindTo(statement: SupportSQLiteProgram) {
        bindArgs?.forEachIndexed { i, arg ->
            val index = i + 1
            when (arg) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Number -> statement.bindLong(index, arg.toLong())
                is Boolean -> statement.bindLong(index, if (arg) 1 else 0)
                is String -> statement.bindString(index, arg)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index")
            }
        }
    }
}
