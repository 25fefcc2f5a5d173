package com.torneren.android.app.domain

/** Turns severe weather alerts on and off. */
interface WeatherAlertsEnabler
