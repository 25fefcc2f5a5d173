package com.torneren.android.app.feature_settings.ui

import com.torneren.android.app.application.HTVActivity

/** The debug information screen that the settings screen's debug button opens. */
class DebugInfoActivity : HTVActivity()
