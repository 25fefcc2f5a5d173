package com.torneren.android.feature_splash

import com.torneren.android.app.application.HTVActivity

/** The launch screen shown while the app starts. */
class SplashActivity : HTVActivity()
