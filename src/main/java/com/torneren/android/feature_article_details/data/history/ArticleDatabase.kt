package com.torneren.android.feature_article_details.data.history

import android.content.Context

/** Local database of the article view history (article_history_table). */
abstract class ArticleDatabase {

    abstract fun articleHistoryDAO(): ArticleHistoryDAO

    companion object {
        /** Builds a new database object; its file is opened on the first query. */
        @JvmStatic
        fun createNewInstance(context: Context): ArticleDatabase = ArticleDatabase_Impl(context)
    }
}
