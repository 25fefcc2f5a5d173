package com.torneren.android.feature_location_disclaimer.ui

import com.torneren.android.app.application.HTVActivity

/** Screen that shows the location disclaimer for the user to accept. */
class LocationDisclaimerActivity : HTVActivity()
