package com.torneren.android.app.feature_cream

import android.content.Context
import com.torneren.android.app.data.GetApiState

/** Gives the CREAM recommendations URL for the current API state. */
class GetCREamUrl(
    context: Context,
    getApiState: GetApiState
)
