package com.torneren.android.feature_article_details.data

/** Pulls the child content items out of an article. */
class ChildContentExtractor
