package com.torneren.android.feature_article_details.data.history

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import net.sydalor.android.dispatch6.LambdaRouter
import net.sydalor.android.videoplayer.FragmentDeferredAction

/**
 * The article database over one SQLite connection to a file in the app's database directory. The
 * file and its table are created on the first query; the DAO is built once, on first request.
 */
class ArticleDatabase_Impl(private val context: Context) : ArticleDatabase() {

    private val connection: SQLiteConnection by lazy {
        val file = context.getDatabasePath(DATABASE_NAME)
        file.parentFile?.mkdirs()
        val connection = AndroidSQLiteDriver().open(file.path)
        val statement = connection.prepare(CREATE_HISTORY_TABLE)
        try {
            statement.step()
        } finally {
            statement.close()
        }
        connection
    }

    // FragmentDeferredAction's default branch calls createLazyValue on this database.
    private val _articleHistoryDAO: Lazy<ArticleHistoryDAO> = lazy {
        FragmentDeferredAction(this, LAZY_DAO_ACTION).invoke() as ArticleHistoryDAO
    }

    override fun articleHistoryDAO(): ArticleHistoryDAO = _articleHistoryDAO.value

    /** Runs one query body on the connection; queries run one at a time. */
    private fun runQuery(body: (Any?) -> Any?): Any? = synchronized(this) { body(connection) }

    companion object {
        private const val DATABASE_NAME = "article_history_database"
        private const val LAZY_DAO_ACTION = -1
        private const val CREATE_HISTORY_TABLE =
            "CREATE TABLE IF NOT EXISTS `article_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`coid` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL)"

        private const val INSERT_VIEW = "INSERT INTO `article_history_table` (`coid`, `start_ts`, `end_ts`) VALUES (?, ?, ?)"

        /** The DAO of [database]; its query bodies are LambdaRouter 21 (history) and 22 (count). */
        @JvmStatic
        fun createLazyValue(database: ArticleDatabase_Impl): ArticleHistoryDAO = object : ArticleHistoryDAO {
            @Suppress("UNCHECKED_CAST")
            override fun getHistory(): List<ArticleViewedEntity> =
                database.runQuery(LambdaRouter(21)) as List<ArticleViewedEntity>

            override fun getCount(): Int = database.runQuery(LambdaRouter(22)) as Int

            override fun insert(entity: ArticleViewedEntity) {
                database.runQuery { connection ->
                    val statement = (connection as SQLiteConnection).prepare(INSERT_VIEW)
                    try {
                        statement.bindLong(1, entity.coid.toLong())
                        statement.bindLong(2, entity.startTs)
                        statement.bindLong(3, entity.endTs)
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
    }
}
