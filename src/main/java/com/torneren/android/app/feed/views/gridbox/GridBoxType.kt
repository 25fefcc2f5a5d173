package com.torneren.android.app.feed.views.gridbox

/** The kinds of content a grid box shows. */
enum class GridBoxType { ARTICLE, VIDEO }
