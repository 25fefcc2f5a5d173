package com.torneren.android.feature_article_details.data

import com.torneren.android.app.application.appconfig.AppConfigManager

/** Maps article content to the detail screen's items. */
class ArticleDetailMapper(
    childContentExtractor: ChildContentExtractor,
    appConfigManager: AppConfigManager,
)
