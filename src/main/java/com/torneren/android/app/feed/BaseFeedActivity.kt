package com.torneren.android.app.feed

import com.torneren.android.app.activity.HTVMainAppbarActivity

/** Base of the activities that show a content feed. */
abstract class BaseFeedActivity : HTVMainAppbarActivity()
