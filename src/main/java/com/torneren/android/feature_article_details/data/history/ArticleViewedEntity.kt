package com.torneren.android.feature_article_details.data.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One article view: the article's [coid] and when the view started and ended (epoch millis). */
@Entity(tableName = "article_history_table")
data class ArticleViewedEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "coid")
    val coid: Int,
    @ColumnInfo(name = "start_ts")
    val startTs: Long,
    @ColumnInfo(name = "end_ts")
    val endTs: Long,
)
