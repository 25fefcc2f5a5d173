package com.torneren.android.feature_article_details.ui.historyDebug

import com.torneren.android.app.application.HTVActivity

/** The debug screen of the viewed articles' history, opened from the settings' debug options. */
class ArticleHistoryTestActivity : HTVActivity()
