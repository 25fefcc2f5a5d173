package com.torneren.android.app.feed

import com.torneren.android.app.application.HTVActivity

/** Base of the activities that show a content feed. */
abstract class BaseFeedActivity : HTVActivity()
