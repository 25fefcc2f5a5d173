package com.torneren.android.feature_article_details.data.history

/** Queries of article_history_table. */
interface ArticleHistoryDAO {
    /** Every view, newest end first. */
    fun getHistory(): List<ArticleViewedEntity>

    /** Stores [entity] under a new id (its own id is not used). */
    fun insert(entity: ArticleViewedEntity)

    /** Number of stored views. */
    fun getCount(): Int
}
