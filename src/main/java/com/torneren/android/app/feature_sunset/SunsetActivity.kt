package com.torneren.android.app.feature_sunset

import com.torneren.android.app.application.HTVActivity

/** Screen shown when this app version is no longer supported ("sunset"). */
class SunsetActivity : HTVActivity()
