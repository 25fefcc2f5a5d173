package com.torneren.android.app.feature_settings.ui.push

import com.torneren.android.app.application.HTVActivity

/** The push notification settings screen that the settings screen's push button opens. */
class PushCustomizationsActivity : HTVActivity()
